CREATE TABLE system_admin
(
    id            BIGINT AUTO_INCREMENT PRIMARY KEY,
    username      VARCHAR(64) NOT NULL UNIQUE,
    password_hash CHAR(64)    NOT NULL,
    salt          VARCHAR(64) NOT NULL
);

-- 初始管理员：admin / admin123，盐spg
INSERT INTO system_admin (username, password_hash, salt)
VALUES ('admin', 'd2fe25ba3dad70cd1c2ba874712982f5c4f3c309a4fc7d221f8f8060d375a501', 'spg');

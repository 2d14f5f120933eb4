-- Tables of the student administration program; safe to load again.
CREATE TABLE IF NOT EXISTS `_Class_Info` (
	`classid` VARCHAR(20) PRIMARY KEY,
	`classname` VARCHAR(50),
	`num` VARCHAR(10)
) DEFAULT CHARSET=utf8mb4;

-- AccTyp: 0 student, 1 tutor, 2 admin; pwd is the MD5 of the password
CREATE TABLE IF NOT EXISTS `_Login_Info` (
	`UserId` VARCHAR(20) PRIMARY KEY,
	`UserName` VARCHAR(50),
	`pwd` CHAR(32),
	`AccTyp` INT,
	`IsVery` INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `_User_Student_Info` (
	`UserId` VARCHAR(20) PRIMARY KEY,
	`classid` VARCHAR(20),
	`admitmajor` VARCHAR(50)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `_Integ_List` (
	`UserId` VARCHAR(20),
	`Content` VARCHAR(500),
	`RecTime` DATE,
	`TermNum` INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `_Chose_Major` (
	`UserId` VARCHAR(20) PRIMARY KEY,
	`MajorName` VARCHAR(50)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `_Chose_Tutor` (
	`UserId` VARCHAR(20) PRIMARY KEY,
	`TutorId` VARCHAR(20)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `_Contest_Item` (
	`ContestID` INT PRIMARY KEY,
	`ContestName` VARCHAR(100)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `_Contest_Level` (
	`LevelId` INT PRIMARY KEY,
	`LevelName` VARCHAR(50)
) DEFAULT CHARSET=utf8mb4;

-- IsVerify 0 is exported
CREATE TABLE IF NOT EXISTS `_Contest_List` (
	`UserId` VARCHAR(20),
	`ContestId` INT,
	`title` VARCHAR(200),
	`LevelId` INT,
	`Crew` VARCHAR(200),
	`ConTime` DATE,
	`TermNum` INT,
	`IsVerify` INT
) DEFAULT CHARSET=utf8mb4;

/*
 * Runs the student and tutor batches end to end against the database and the working folder. Each
 * test then checks the stored rows and the password column written back into each sheet. It also
 * checks that a batch touching an already stored grade or user stores nothing. setUp empties the
 * tables before each test, so counts start from zero.
 */
package com;

import static com.TestData.*;
import static org.junit.Assert.*;

import com.action.PrRegisterStu;
import com.action.PrRegisterTutor;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class BatchTest {
	@Before
	public void setUp() throws Exception {
		clear();
	}

	/** Each password written into the sheet's column is the one whose MD5 is stored. */
	private static void assertPasswordsStored(String file, int column, int count) throws Exception {
		// Ties each sheet password to the database: its login row must hold MySQL's MD5 of it.
		// That only matches if utils.MD5 produces the same lowercase hex as MySQL.
		List<String> sheet = readXls(file);
		assertEquals("随机密码", sheet.get(0).split(",")[column]);
		for (int r = 1; r <= count; r++) {
			// Cells are split on commas, so test data must not contain any.
			String[] cells = sheet.get(r).split(",");
			assertTrue(cells[column].matches("[0-9A-Z]{8}"));
			assertEquals("1", rows("SELECT COUNT(*) FROM `_Login_Info` WHERE `UserId` = ? AND `pwd` = MD5(?)",
					cells[0], cells[column]).get(0));
		}
	}

	@Test
	public void studentBatchStoresClassesStudentsAndPasswordsOnce() throws Exception {
		Files.writeString(Paths.get("class.xml"), "<Context><grade value=\"2016\"/>"
				+ "<class value=\"1\" name=\"1\" num=\"30\"/><class value=\"12\" name=\"12\" num=\"28\"/></Context>");
		writeXls("student.xls", new String[][] { { "学号", "姓名", "班级", "录取专业" }, { "S1", "张三", "1", "物理" },
				{ "S2", "李四", "12", "化学" }, { "S3", "王五", "12", "数学" } });
		assertTrue(new PrRegisterStu().LoadBatch());

		// These expectations show grade 2016 with class value 1 becoming classid 201601 and name
		// 2016年1班, and value 12 becoming 201612: the grade followed by a two-digit class number.
		List<String> classes = Arrays.asList("201601,2016年1班,30", "201612,2016年12班,28");
		List<String> students = Arrays.asList("S1,201601,物理", "S2,201612,化学", "S3,201612,数学");
		assertEquals(classes, rows("SELECT * FROM `_Class_Info` ORDER BY `classid`"));
		assertEquals(students, rows("SELECT * FROM `_User_Student_Info` ORDER BY `UserId`"));
		assertEquals(Arrays.asList("S1,张三,0", "S2,李四,0", "S3,王五,0"),
				rows("SELECT `UserId`, `UserName`, `AccTyp` FROM `_Login_Info` ORDER BY `UserId`"));
		assertPasswordsStored("student.xls", 4, 3);
		// The batch also writes classid and classname attributes back into class.xml.
		String xml = new String(Files.readAllBytes(Paths.get("class.xml")), "UTF-8");
		assertTrue(xml.contains("classid=\"201612\"") && xml.contains("classname=\"2016年12班\""));

		// the same grade again is refused before anything is stored
		assertFalse(new PrRegisterStu().LoadBatch());
		assertEquals(classes, rows("SELECT * FROM `_Class_Info` ORDER BY `classid`"));
		assertEquals(students, rows("SELECT * FROM `_User_Student_Info` ORDER BY `UserId`"));

		// a new grade with one stored student stores none of its students
		Files.writeString(Paths.get("class.xml"), "<Context><grade value=\"2017\"/><class value=\"1\" name=\"1\" num=\"30\"/></Context>");
		writeXls("student.xls", new String[][] { { "学号", "姓名", "班级", "录取专业" }, { "S4", "赵六", "1", "物理" },
				{ "S1", "张三", "1", "物理" } });
		// S4 is new but S1 is already stored, so the whole batch fails and the login count stays
		// at 3.
		assertFalse(new PrRegisterStu().LoadBatch());
		assertEquals(students, rows("SELECT * FROM `_User_Student_Info` ORDER BY `UserId`"));
		assertEquals("3", rows("SELECT COUNT(*) FROM `_Login_Info`").get(0));
	}

	@Test
	public void tutorBatchStoresTutorsAndPasswordsOnce() throws Exception {
		writeXls("tutor.xls", new String[][] { { "工号", "姓名" }, { "T1", "陈老师" }, { "T2", "林老师" } });
		assertTrue(new PrRegisterTutor().LoadBatch());
		List<String> tutors = Arrays.asList("T1,陈老师,1,0", "T2,林老师,1,0");
		assertEquals(tutors, rows("SELECT `UserId`, `UserName`, `AccTyp`, `IsVery` FROM `_Login_Info` ORDER BY `UserId`"));
		assertPasswordsStored("tutor.xls", 2, 2);

		// T2 already exists, so T3 must not be stored either.
		writeXls("tutor.xls", new String[][] { { "工号", "姓名" }, { "T3", "吴老师" }, { "T2", "林老师" } });
		assertFalse(new PrRegisterTutor().LoadBatch());
		assertEquals(tutors, rows("SELECT `UserId`, `UserName`, `AccTyp`, `IsVery` FROM `_Login_Info` ORDER BY `UserId`"));
	}
}

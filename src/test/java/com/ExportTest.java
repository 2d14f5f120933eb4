/*
 * Seeds two students in one class and one tutor. Each test then adds its rows, runs one export and
 * compares the written sheet's text with the expected rows.
 */
package com;

import static com.TestData.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.action.OutChoseMajor;
import com.action.OutChoseTutor;
import com.action.OutContest;
import com.action.OutInteg;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** Each export as Main's button runs it: getList, then WriteData, then the file is read back. */
public class ExportTest {
	@Before
	public void setUp() throws Exception {
		clear();
		// Positional insert: the values follow the table's column order. S1 and S2 get AccTyp 0
		// and T1 gets 1.
		String login = "INSERT INTO `_Login_Info` VALUES (?, ?, 'x', ?, 0)";
		exec(login, "S1", "张三", 0);
		exec(login, "S2", "李四", 0);
		exec(login, "T1", "陈老师", 1);
		exec("INSERT INTO `_Class_Info` VALUES (?, ?, ?)", "201601", "2016年1班", "30");
		exec("INSERT INTO `_User_Student_Info` VALUES (?, ?, ?), (?, ?, ?)", "S1", "201601", "物理", "S2", "201601", "化学");
	}

	/** The header row, then the data rows in any order. */
	private static void assertSheet(String file, String header, String... data) throws Exception {
		List<String> sheet = readXls(file);
		assertEquals(header, sheet.get(0));
		List<String> rows = sheet.subList(1, sheet.size());
		// The getList queries have no ORDER BY, so data rows are sorted before comparing; sorting
		// the subList view reorders that part of the sheet list.
		rows.sort(null);
		assertEquals(Arrays.asList(data), rows);
	}

	@Test
	public void integExport() throws Exception {
		String sql = "INSERT INTO `_Integ_List` VALUES (?, ?, ?, ?)";
		exec(sql, "S1", "按时归还图书", "2016-10-01", 1);
		exec(sql, "S2", "考试作弊", "2017-01-05", 2);
		OutInteg.WriteData(OutInteg.getList());
		assertSheet("诚信记录导出.xls", "姓名,学号,记录内容,记录时间,学期数",
				"张三,S1,按时归还图书,2016-10-01,1", "李四,S2,考试作弊,2017-01-05,2");
	}

	@Test
	public void choseMajorExport() throws Exception {
		// Both students pick 化学 but have different admitted majors, so each row must show its own
		// 录取专业.
		exec("INSERT INTO `_Chose_Major` VALUES (?, ?), (?, ?)", "S1", "化学", "S2", "化学");
		OutChoseMajor.WriteData(OutChoseMajor.getList());
		assertSheet("选专业导出.xls", "姓名,学号,班级,录取专业,所选专业",
				"张三,S1,2016年1班,物理,化学", "李四,S2,2016年1班,化学,化学");
	}

	@Test
	public void choseTutorExport() throws Exception {
		// Both choose T1, so both rows take 陈老师 from the tutor's login row.
		exec("INSERT INTO `_Chose_Tutor` VALUES (?, ?), (?, ?)", "S1", "T1", "S2", "T1");
		OutChoseTutor.WriteData(OutChoseTutor.getList());
		assertSheet("选导师导出.xls", "姓名,学号,班级,导师工号,导师姓名",
				"张三,S1,2016年1班,T1,陈老师", "李四,S2,2016年1班,T1,陈老师");
	}

	@Test
	public void contestExportSkipsVerified() throws Exception {
		exec("INSERT INTO `_Contest_Item` VALUES (?, ?)", 1, "数学建模");
		exec("INSERT INTO `_Contest_Level` VALUES (?, ?)", 1, "国家级");
		String sql = "INSERT INTO `_Contest_List` VALUES (?, 1, ?, 1, ?, ?, ?, ?)";
		exec(sql, "S1", "美赛", "张三 李四", "2017-02-01", 2, 0);
		exec(sql, "S2", "国赛", "李四", "2016-09-10", 1, 0);
		// This third row differs in its last value, 1, and must be missing from the sheet.
		exec(sql, "S2", "校赛", "李四", "2016-05-01", 1, 1);
		OutContest.WriteData(OutContest.getList());
		// Reads OutContest's private static conn by reflection to check that getList closed its
		// connection.
		Field conn = OutContest.class.getDeclaredField("conn");
		conn.setAccessible(true);
		assertTrue("getList releases its connection", ((Connection) conn.get(null)).isClosed());
		assertSheet("科创成绩导出.xls", "姓名,学号,竞赛名称,赛事具体名称,比赛规模,参赛人名单,比赛时间,学期数",
				"张三,S1,数学建模,美赛,国家级,张三 李四,2017-02-01,2", "李四,S2,数学建模,国赛,国家级,李四,2016-09-10,1");
	}
}

/*
 * Exports every major choice as a spreadsheet. getList joins each choice with the student's name,
 * class name and admitted major into beans. WriteData then opens the workbook through CreateSheet,
 * writes the header through CreateLabel and adds one row per bean. The workbook and sheet sit in
 * static fields that CreateSheet sets and the other two methods use, so CreateSheet has to run
 * before any cell is added.
 */
package com.action;

import com.bean.BeanChoseMajor;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import utils.DB;

/**
 * 选专业导出: each WriteData call builds a new workbook at FILE and replaces any earlier export.
 */
public class OutChoseMajor {
	private static String FILE = "选专业导出.xls";
	private static final String[] HEADER = { "姓名", "学号", "班级", "录取专业", "所选专业" };
	private static WritableWorkbook book = null;
	private static WritableSheet sheet = null;
	private static Connection conn;
	private static PreparedStatement pre;
	private static ResultSet res;
	/**
	 * 创建工作簿
	 * @throws IOException
	 */
	private static void CreateSheet() throws IOException {
		book = Workbook.createWorkbook(new File(FILE));
		sheet = book.createSheet("sheet1", 0);
	}
	/**
	 * 创建列抬头
	 * @throws RowsExceededException
	 * @throws WriteException
	 */
	private static void CreateLabel() throws RowsExceededException, WriteException {
		// The header fills row 0, which is why WriteData starts data at row 1.
		for (int column = 0; column < HEADER.length; column++) {
			sheet.addCell(new Label(column, 0, HEADER[column]));
		}
	}
	/**
	 * 向单元格写数据
	 * @param list
	 * @throws RowsExceededException
	 * @throws WriteException
	 * @throws IOException
	 */
	public static void WriteData(ArrayList<BeanChoseMajor> list) throws RowsExceededException, WriteException, IOException {
		int row = 1;
		CreateSheet();
		CreateLabel();
		for (BeanChoseMajor item : list) {
			// getData indexes a five-element array in HEADER's order, so a header added without a
			// matching bean field throws ArrayIndexOutOfBoundsException.
			for (int column = 0; column < HEADER.length; column++) {
				sheet.addCell(new Label(column, row, item.getData(column)));
			}
			row++;
		}
		// Nothing reaches the file until write; an empty list still yields a file holding only the
		// header row.
		book.write();
		book.close();
	}
	/**
	 * 获取信息
	 * @return
	 * @throws SQLException
	 */
	public static ArrayList<BeanChoseMajor> getList() throws SQLException {
		conn = DB.getConnection();
		// Inner joins drop any choice whose student lacks a login, student or class row. With no
		// ORDER BY, row order is whatever the database returns.
		String sql = "SELECT B.`UserName`, A.`UserId`, D.`classname`, C.`admitmajor`, A.`MajorName` "
				+ "FROM `_Chose_Major` A JOIN `_Login_Info` B ON A.`UserId` = B.`UserId`"
				+ " JOIN `_User_Student_Info` C ON A.`UserId` = C.`UserId`"
				+ " JOIN `_Class_Info` D ON C.`classid` = D.`classid`";
		pre = DB.prepare(conn, sql);
		res = pre.executeQuery();
		ArrayList<BeanChoseMajor> list = new ArrayList<BeanChoseMajor>();
		BeanChoseMajor major;
		while (res.next()) {
			major = new BeanChoseMajor();
			major.setName(res.getString("UserName"));
			major.setStuid(res.getString("UserId"));
			major.setClassname(res.getString("classname"));
			major.setAdmitMajor(res.getString("admitmajor"));
			major.setMajorName(res.getString("MajorName"));
			list.add(major);
		}
		DB.close(res);
		DB.close(pre);
		DB.close(conn);
		return list;
	}
}

/*
 * Exports every record in _Integ_List as a spreadsheet. getList joins each record with the
 * student's name into beans. WriteData then opens the workbook through CreateSheet, writes the
 * header through CreateLabel and adds one row per bean. The workbook and sheet are static fields
 * shared by these methods, so CreateSheet must run first.
 */
package com.action;

import com.bean.BeanInteg;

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
 * 诚信记录导出: each WriteData call builds a new workbook at FILE and replaces any earlier export.
 */
public class OutInteg {
	private static String FILE = "诚信记录导出.xls";
	private static final String[] HEADER = { "姓名", "学号", "记录内容", "记录时间", "学期数" };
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
	public static void WriteData(ArrayList<BeanInteg> list) throws RowsExceededException, WriteException, IOException {
		int row = 1;
		CreateSheet();
		CreateLabel();
		for (BeanInteg item : list) {
			for (int column = 0; column < HEADER.length; column++) {
				// getData lines the five bean fields up with HEADER, so the two lists must keep
				// the same length and order.
				sheet.addCell(new Label(column, row, item.getData(column)));
			}
			row++;
		}
		// Nothing is on disk until write; an empty list leaves only the header row.
		book.write();
		book.close();
	}
	/**
	 * 获取信息
	 * @return
	 * @throws SQLException
	 */
	public static ArrayList<BeanInteg> getList() throws SQLException {
		conn = DB.getConnection();
		// Only _Login_Info is joined, so a record appears only if its UserId has a login row.
		// RecTime and TermNum are read with getString, whatever their column types.
		String sql = "SELECT B.`UserName`, A.`UserId`, A.`Content`, A.`RecTime`, A.`TermNum` "
				+ "FROM `_Integ_List` A JOIN `_Login_Info` B ON A.`UserId` = B.`UserId`";
		pre = DB.prepare(conn, sql);
		res = pre.executeQuery();
		ArrayList<BeanInteg> list = new ArrayList<BeanInteg>();
		BeanInteg integ;
		while (res.next()) {
			integ = new BeanInteg();
			integ.setName(res.getString("UserName"));
			integ.setStuid(res.getString("UserId"));
			integ.setContent(res.getString("Content"));
			integ.setRecTime(res.getString("RecTime"));
			integ.setTermNum(res.getString("TermNum"));
			list.add(integ);
		}
		DB.close(res);
		DB.close(pre);
		DB.close(conn);
		return list;
	}
}

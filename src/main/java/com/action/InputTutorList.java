/*
 * Turns tutor.xls in the working folder into tutor logins. getTutorInfo reads an id and name from
 * each row, and getRandomPassword gives each tutor an eight-character password and its MD5.
 * putTutor then inserts all login rows in one transaction, and putIntoExcel writes the plain
 * passwords back into the same sheet. The methods share only the bean list, and PrRegisterTutor
 * calls them in that order because putTutor needs pwdMD5 and putIntoExcel needs pwdRandom.
 */
package com.action;

import com.bean.BeanTutorInfo;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;

import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import utils.DB;
import utils.MD5;
import utils.random.RandomString;

/**
 * 导师批量创建: the tutor counterpart of InputStudentList. Tutors only get a login row, with AccTyp 1.
 */
public class InputTutorList {
	private final static String INFOFILE = "tutor.xls";
	private final static String TABLELOGIN = "`_Login_Info`"; // 登录信息表

	/**
	 * 获取导师信息，第一行是抬头，A列工号，B列姓名
	 * @return
	 * @throws BiffException
	 * @throws IOException
	 */
	public static ArrayList<BeanTutorInfo> getTutorInfo() throws BiffException, IOException {
		ArrayList<BeanTutorInfo> list = new ArrayList<>();
		Workbook book = Workbook.getWorkbook(new File(INFOFILE));
		Sheet sheet = book.getSheet(0);
		BeanTutorInfo item;
		// Row 0 is the header, so reading starts at row 1, and a sheet holding only the header
		// gives an empty list. Beans keep sheet order, which putIntoExcel relies on to put each
		// password back beside its tutor.
		for (int i = 1; i < sheet.getRows(); i++) {
			item = new BeanTutorInfo();
			item.setId(sheet.getCell(0, i).getContents());
			item.setName(sheet.getCell(1, i).getContents());
			list.add(item);
		}
		book.close();
		return list;
	}

	/**
	 * 获得随机初始密码 同时生成MD5密码
	 * @param list
	 */
	public static void getRandomPassword(ArrayList<BeanTutorInfo> list) {
		for (BeanTutorInfo item : list) {
			item.setPwdRandom(RandomString.random(8));
			item.setPwdMD5(MD5.getMD5ofStr(item.getPwdRandom()));
		}
	}

	/**
	 * 写入导师，全部成功或者全部回滚
	 * @param list
	 * @return 如果有已经存在的导师或者其他异常问题则返回false
	 */
	public static boolean putTutor(ArrayList<BeanTutorInfo> list) {
		boolean flag = true;
		String sql = "INSERT INTO " + TABLELOGIN
				+ " (`UserId`, `UserName`, `pwd`, `AccTyp`, `IsVery`) VALUES (?, ?, ?, ?, ?)";
		Connection conn = DB.getConnection();
		try {
			// With auto-commit off, any failing insert sends control to the rollback below, so
			// none of the batch is kept. BatchTest shows this with a UserId that is already
			// stored.
			conn.setAutoCommit(false);
			for (BeanTutorInfo item : list) {
				PreparedStatement pre = DB.prepare(conn, sql);
				pre.setString(1, item.getId());
				pre.setString(2, item.getName());
				pre.setString(3, item.getPwdMD5());
				// AccTyp 1 and IsVery 0 are the values BatchTest expects for tutors; its student
				// rows carry AccTyp 0.
				pre.setInt(4, 1);
				pre.setInt(5, 0);
				pre.execute();
				DB.close(pre);
			}
			conn.commit();
		} catch (SQLException e) {
			flag = false;
			e.printStackTrace();
			try {
				conn.rollback();
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
		}
		try {
			DB.close(conn);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 将随机密码放到Excel的C列中
	 * @param list 具有随机密码的导师链表
	 * @throws BiffException
	 * @throws IOException
	 * @throws WriteException
	 */
	public static void putIntoExcel(ArrayList<BeanTutorInfo> list) throws BiffException, IOException, WriteException {
		Workbook book = Workbook.getWorkbook(new File(INFOFILE));
		WritableWorkbook rbook = Workbook.createWorkbook(new File(INFOFILE), book);
		WritableSheet sheet = rbook.getSheet(0);
		sheet.addCell(new Label(2, 0, "随机密码"));
		// num counts data rows from 1, matching the order getTutorInfo read them. With two tutors,
		// the header goes to cell (2,0) and the passwords to (2,1) and (2,2), each beside the row
		// it came from.
		int num = 0;
		for (BeanTutorInfo item : list) {
			num += 1;
			sheet.addCell(new Label(2, num, item.getPwdRandom()));
		}
		rbook.write();
		rbook.close();
		book.close();
	}
}

/*
 * Batch-loads one grade of students. Class definitions are read from class.xml, given derived
 * names and ids, stored in the class table and written back to the XML. Student rows are read from
 * the first sheet of student.xls, mapped to class ids, given random passwords with MD5 hashes, and
 * inserted into the login and student tables; the plain passwords are then added to the
 * spreadsheet. Every database method opens a connection into the shared static fields and ends
 * with close(), so calls must not overlap. compClassInfo must run before putClass and
 * updateStdClassInfo, which read the ids it sets.
 */
package com.action;

import com.bean.BeanClassInfo;
import com.bean.BeanGrade;
import com.bean.BeanStudentInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

import utils.DB;
import utils.MD5;
import utils.Xml;
import utils.random.RandomString;

public class InputStudentList {
	private final static String INFOFILE = "student.xls";
	private final static String CLASSINFO = "class.xml";
	private final static String TABLECLASS = "`_Class_Info`"; // 班级信息表
	private final static String TABLELOGIN = "`_Login_Info`"; // 登录信息表
	private final static String TABLESTUDENT = "`_User_Student_Info`"; // 学生信息表
	/**
	 * Shared by every database method here: each call overwrites them, and close() releases
	 * whatever they hold at that point.
	 */
	private static Connection conn;
	private static PreparedStatement pre;
	private static ResultSet res;

	/**
	 * 根据配置文件获得年级及班级信息
	 * 
	 * @return
	 */
	public static BeanGrade getGradeInfo() {
		BeanGrade grade = new BeanGrade();
		List<BeanClassInfo> info = new ArrayList<>();
		Document doc = Xml.read(CLASSINFO);
		// The value attribute of the single /Context/grade element is taken as the grade year; if
		// that element is missing, node is null and the next line throws.
		Element node = (Element) doc.selectSingleNode("/Context/grade");
		grade.setGrade(node.attributeValue("value"));
		@SuppressWarnings("unchecked")
		List<Element> list = doc.selectNodes("/Context/class");
		BeanClassInfo cl;
		for (Element item : list) {
			cl = new BeanClassInfo();
			// value is parsed as the numeric class index used for matching later, and a
			// non-numeric value throws NumberFormatException; name is the class label that
			// students reference in the spreadsheet.
			cl.setId(Integer.valueOf(item.attributeValue("value")));
			cl.setName(item.attributeValue("name"));
			cl.setNum(item.attributeValue("num"));
			cl.setClassid(item.attributeValue("classid"));
			cl.setClassname(item.attributeValue("classname"));
			info.add(cl);
		}
		grade.setClassList(info);
		return grade;
	}

	/**
	 * 计算班级信息
	 * 
	 * @param grade
	 */
	public static void compClassInfo(BeanGrade grade) {
		String year = grade.getGrade();
		// Builds the display name from a template, e.g. year 2019 and id 3 give "2019年3班", and the
		// next lines give class id "201903".
		String temp = "#year年#id班".replace("#year", year);
		List<BeanClassInfo> classList = grade.getClassList();
		for (BeanClassInfo item : classList) {
			item.setClassname(temp.replace("#id", item.getId() + ""));
			item.setClassid(year + dubDig(item.getId()));
		}
	}

	/**
	 * 班级id如果是个位数前面添零
	 * 
	 * @param val
	 * @return
	 */
	public static String dubDig(int val) {
		String rs = String.valueOf(val);
		// Only values with one character are padded, so 7 becomes "07" and 12 stays "12"; -1
		// already has two characters and is returned unchanged.
		if (rs.length() == 1) {
			rs = "0" + rs;
		}
		return rs;
	}

	/**
	 * 检测班级信息是否存在
	 * 
	 * @param year
	 * @return
	 */
	public static boolean isGradeExist(String year) {
		boolean flag = false;
		conn = DB.getConnection();
		// Counts classes whose name contains the year, which compClassInfo places at the start of
		// every class name.
		String sql = "SELECT COUNT(*) FROM " + TABLECLASS + "WHERE `classname` LIKE ?";
		try {
			pre = DB.prepare(conn, sql);
			pre.setString(1, "%" + year + "%");
			res = pre.executeQuery();
			// COUNT(*) returns exactly one row, so next() positions on it; if an SQLException is
			// thrown, the flag stays false.
			res.next();
			if (res.getInt(1) != 0) {
				flag = true;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		close();
		return flag;
	}

	/**
	 * 将班级信息插入数据库
	 * 
	 * @param grade
	 */
	public static boolean putClass(BeanGrade grade) {
		// A grade counts as already loaded if any stored class name contains its year, and in that
		// case nothing is inserted.
		if (isGradeExist(grade.getGrade())) {
			return false;
		}
		boolean flag = true;
		boolean autoCommit = false;
		String sql = "INSERT INTO " + TABLECLASS + " (`classid`, `classname`, `num`) VALUES (?, ?, ?);";
		List<BeanClassInfo> list = grade.getClassList();
		conn = DB.getConnection();
		try {
			autoCommit = conn.getAutoCommit();
			// All class rows go into one transaction, so a failure rolls back the whole grade; the
			// previous auto-commit mode is restored in finally.
			conn.setAutoCommit(false);
			conn.setTransactionIsolation(Connection.TRANSACTION_REPEATABLE_READ);
			for (BeanClassInfo item : list) {
				pre = DB.prepare(conn, sql);
				pre.setString(1, item.getClassid());
				pre.setString(2, item.getClassname());
				pre.setString(3, item.getNum());
				pre.executeUpdate();
				DB.close(pre);
			}
			conn.commit();
		} catch (SQLException e) {
			flag = false;
			try {
				conn.rollback();
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
			e.printStackTrace();
		} finally {
			try {
				conn.setAutoCommit(autoCommit);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		close();
		return flag;
	}

	/**
	 * 关闭与数据库的连接
	 */
	private static void close() {
		try {
			DB.close(res);
			DB.close(pre);
			DB.close(conn);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 判断班级信息是否已经完善
	 * @return true 如果已经写过
	 */
	public static boolean isClassWrited() {
		Document doc = Xml.read(CLASSINFO);
		// Any class element that carries a classname attribute counts as written, even if other
		// classes lack one.
		if (doc.selectSingleNode("//class/@classname") != null) {
			return true;
		}
		return false;
	}

	/**
	 * 向班级xml文档写入班级信息
	 * @param grade
	 */
	public static boolean writeUpdateClassInfo(BeanGrade grade) {
		Document doc = Xml.read(CLASSINFO);
		@SuppressWarnings("unchecked")
		List<Element> xmlList = doc.selectNodes("//class");
		List<BeanClassInfo> classList = grade.getClassList();
		for (Element e : xmlList) {
			// XML class elements are matched to beans by the numeric value attribute, and the
			// computed classid and classname are added to the matching element.
			int id = Integer.parseInt(e.attributeValue("value"));
			for (BeanClassInfo item : classList) {
				if (id == item.getId()) {
					e.addAttribute("classid", item.getClassid());
					e.addAttribute("classname", item.getClassname());
				}
			}
		}
		OutputFormat format = OutputFormat.createPrettyPrint();
		format.setEncoding("UTF-8");
		XMLWriter output;
		try {
			// 以字节流写出，使文件内容与声明的UTF-8编码一致
			output = new XMLWriter(new FileOutputStream(new File(CLASSINFO)), format);
			output.write(doc);
			output.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 获得Excel中的S数据表
	 * 
	 * @return
	 */
	private static Sheet getStudentInfoSheet() {
		try {
			Workbook book = Workbook.getWorkbook(new File(INFOFILE));
			// Only the first sheet is used; on a read error null is returned, and getStudentInfo
			// then fails when it reads rows from it.
			Sheet sheet = book.getSheet(0);
			return sheet;
		} catch (BiffException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取学生信息
	 * @return
	 */
	public static ArrayList<BeanStudentInfo> getStudentInfo() {
		ArrayList<BeanStudentInfo> list = new ArrayList<>();
		Sheet sheet = getStudentInfoSheet();
		int row = sheet.getRows();
		BeanStudentInfo item;
		// Row 0 is the header, so data starts at row 1; columns 0 to 3 hold the id, name, class
		// label and admitted major.
		for (int i = 1; i < row; i++) {
			item = new BeanStudentInfo();
			item.setId(sheet.getCell(0, i).getContents());
			item.setName(sheet.getCell(1, i).getContents());
			item.setClassNum(sheet.getCell(2, i).getContents());
			item.setAdmitMajor(sheet.getCell(3, i).getContents());
			list.add(item);
		}
		return list;
	}

	/**
	 * 获取学生的Classid
	 * @param list
	 * @param grade
	 */
	public static void updateStdClassInfo(ArrayList<BeanStudentInfo> list, BeanGrade grade) {
		List<BeanClassInfo> classList = grade.getClassList();
		String name = "";
		for (BeanStudentInfo item : list) {
			// The spreadsheet's class label is replaced by the id of the class with the same name;
			// a label with no matching class is left unchanged.
			name = item.getClassNum();
			for (BeanClassInfo ci : classList) {
				if (name.equals(ci.getName())) {
					item.setClassNum(ci.getClassid());
					break;
				}
			}
		}
	}

	/**
	 * 获得随机初始密码 同时生成MD5密码
	 * @param list
	 */
	public static void getRandomPassword(ArrayList<BeanStudentInfo> list) {
		for (BeanStudentInfo item : list) {
			// The 8-character plain password is kept for the spreadsheet, and only its MD5 hash is
			// stored in the database.
			item.setPwdRandom(RandomString.random(8));
			item.setPwdMD5(MD5.getMD5ofStr(item.getPwdRandom()));
		}
	}

	/**
	 * 将随机密码放到Excel中
	 * @param list 具有随机密码的学生链表
	 */
	public static void putIntoExcel(ArrayList<BeanStudentInfo> list) {
		Workbook book;
		try {
			book = Workbook.getWorkbook(new File(INFOFILE));
			// The workbook is created again over the same file from the copy just read, so the
			// existing cells are carried over and the new column is added.
			WritableWorkbook rbook = Workbook.createWorkbook(new File(INFOFILE), book);
			Label label = null;
			WritableSheet sheet = rbook.getSheet(0);
			label = new Label(4, 0, "随机密码");
			sheet.addCell(label);
			int num = 0;
			// Passwords go into column 4 from row 1 in list order, which matches the spreadsheet
			// rows because getStudentInfo built the list in row order.
			for (BeanStudentInfo item : list) {
				num += 1;
				label = new Label(4, num, item.getPwdRandom());
				sheet.addCell(label);
			}
			rbook.write();
			rbook.close();
			book.close();
		} catch (BiffException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (RowsExceededException e) {
			e.printStackTrace();
		} catch (WriteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 写入学生
	 * @param stdList
	 * @return 如果存在已经存在的学生或者其他异常问题则返回false
	 */
	public static boolean putStudent(List<BeanStudentInfo> stdList) {
		boolean flag = true;
		boolean autoCommit = false;
		String sql1 = "";
		String sql2 = "";
		conn = DB.getConnection();
		try {
			autoCommit = conn.getAutoCommit();
			conn.setAutoCommit(false);
			conn.setTransactionIsolation(Connection.TRANSACTION_REPEATABLE_READ);
			// Each student needs both a login row and a student row, and all are inserted in one
			// transaction, so a duplicate id or any other failure rolls back every student; AccTyp
			// and IsVery are both set to 0.
			sql1 = "INSERT INTO " + TABLELOGIN
					+ " (`UserId`, `UserName`, `pwd`, `AccTyp`, `IsVery`) VALUES (?, ?, ?, ?, ?)";
			sql2 = "INSERT INTO " + TABLESTUDENT + " (`UserId`, `classid`,`admitmajor`) VALUES (?, ?,?)";
			for (BeanStudentInfo item : stdList) {
				pre = DB.prepare(conn, sql1);
				pre.setString(1, item.getId());
				pre.setString(2, item.getName());
				pre.setString(3, item.getPwdMD5());
				pre.setInt(4, 0);
				pre.setInt(5, 0);
				pre.execute();
				DB.close(pre);
				
				pre = DB.prepare(conn, sql2);
				pre.setString(1, item.getId());
				// At this point classNum holds the class id that updateStdClassInfo put there.
				pre.setString(2, item.getClassNum());
				pre.setString(3, item.getAdmitMajor());
				pre.execute();
				DB.close(pre);
			}
			conn.commit();
		} catch (SQLException e) {
			flag = false;
			try {
				conn.rollback();
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
			e.printStackTrace();
		} finally {
			try {
				conn.setAutoCommit(autoCommit);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		close();
		return flag;
	}
}

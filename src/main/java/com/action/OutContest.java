/*
 * Exports contest records to an Excel file. getList joins the contest list with the contest item,
 * level and login tables for records whose IsVerify is 0. WriteData then writes those records
 * below an eight-column header row. It relies on CreateSheet and CreateLabel to set the shared
 * static book and sheet first, and each call replaces the file with a new workbook.
 */
package com.action;

import com.bean.BeanContest;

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

public class OutContest {
	/**
	 * A relative path, so the export is written to the working directory.
	 */
	private static String FILE = "科创成绩导出.xls";
	private static WritableWorkbook book = null;
	private static WritableSheet sheet = null;
	private static Connection conn;
	private static PreparedStatement pre;
	private static ResultSet res;
	/**
	 * 创建工作簿
	 * @return
	 */
	private static boolean CreateSheet(){
		try {
			book = Workbook.createWorkbook(new File(FILE));
			sheet = book.createSheet("sheet1", 0);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	/**
	 * 创建列抬头
	 * @return
	 * @throws RowsExceededException
	 * @throws WriteException
	 * @throws IOException
	 */
	private static boolean CreateLabel() throws RowsExceededException, WriteException, IOException{		
		Label name = new Label(0,0,"姓名");
		sheet.addCell(name);
	
		Label stuid = new Label(1,0,"学号");
		sheet.addCell(stuid);
		
		Label conname = new Label(2,0,"竞赛名称");
		sheet.addCell(conname);
		
		Label title = new Label(3,0,"赛事具体名称");
		sheet.addCell(title);
		
		Label size = new Label(4,0,"比赛规模");
		sheet.addCell(size);
		
		Label paper = new Label(5,0,"参赛人名单");
		sheet.addCell(paper);
		
		Label time = new Label(6,0,"比赛时间");
		sheet.addCell(time);
		
		Label termnum = new Label(7,0,"学期数");
		sheet.addCell(termnum);
		return true;
	}
	/**
	 * 向单元格写数据
	 * @param list
	 * @return
	 * @throws RowsExceededException
	 * @throws WriteException
	 * @throws IOException
	 */
	public static boolean WriteData(ArrayList<BeanContest> list) throws RowsExceededException, WriteException, IOException{
		int row = 1;
		// Each call creates the workbook again, overwriting any earlier export.
		CreateSheet();
		CreateLabel();
		for(BeanContest item: list){
			int column = 0;
			// The eight columns match the header, so getData must return values in the same order:
			// index 0 is the name through index 7 the term number.
			for (column =0; column < 8; column++) {
				Label label = new Label(column,row,item.getData(column));
				sheet.addCell(label);
			}
			row++;
		}
		book.write();
		book.close();
		return true;
	}
	/**
	 * 获取信息
	 * @return
	 * @throws SQLException 
	 */
	public static ArrayList<BeanContest> getList() throws SQLException{
		conn = DB.getConnection();
		String sql = "";
		// Inner joins leave out any contest whose item, level or user row is missing.
		sql = "SELECT D.`UserName`, D.`UserId`, B.`ContestName`, A.`title`, C.`LevelName`, A.`Crew`, A.`ConTime`,A.`TermNum` " +
			 	"FROM `_Contest_List` A " + 
			 	"JOIN `_Contest_Item` B ON  A.`ContestId` = B.`ContestID`" + 
			 	" JOIN `_Contest_Level` C ON A.`LevelId` = C.`LevelId`" + 
			 	" JOIN `_Login_Info` D ON A.`UserId` = D.`UserId` WHERE `IsVerify` = 0";
		pre = DB.prepare(conn,sql);
		res = pre.executeQuery();
		ArrayList<BeanContest> list = new ArrayList<BeanContest>();
		BeanContest contest;
		while(res.next()){
			contest = new BeanContest();
			contest.setName(res.getString("UserName"));
			contest.setStuid(res.getString("UserId"));
			contest.setConname(res.getString("ContestName"));
			contest.setTime(res.getString("ConTime"));
			contest.setTitle(res.getString("title"));
			contest.setSize(res.getString("LevelName"));
			contest.setPaper(res.getString("Crew"));
			contest.setTermNum(res.getString("TermNum"));
			list.add(contest);
		}
		// Reached only when the query succeeds; an SQLException is passed on to the caller.
		DB.close(res);
		DB.close(pre);
		DB.close(conn);
		return list;
	}
}

/*
 * Runs the student batch import through InputStudentList in a fixed order: derive and store
 * classes, update class.xml, read students, assign class ids and passwords, store students, then
 * write passwords to the spreadsheet and print the results.
 */
package com.action;

import com.bean.BeanClassInfo;
import com.bean.BeanGrade;
import com.bean.BeanStudentInfo;

import java.util.ArrayList;
import java.util.List;

public class PrRegisterStu {
	public boolean LoadBatch(){
		BeanGrade grade = InputStudentList.getGradeInfo();
		InputStudentList.compClassInfo(grade);
		if(!InputStudentList.putClass(grade)){
			System.out.println("年级已存在或者班级存储失败");
			return false;
		}
		// class.xml is rewritten only while none of its classes has a classname yet.
		if(!InputStudentList.isClassWrited()){
			InputStudentList.writeUpdateClassInfo(grade);
		}
		ArrayList<BeanStudentInfo> stdList = InputStudentList.getStudentInfo();
		InputStudentList.updateStdClassInfo(stdList,grade);
		InputStudentList.getRandomPassword(stdList);
		boolean isPutStu = InputStudentList.putStudent(stdList);
		if(!isPutStu){
			System.out.println("有学生已存在数据库中或者其他错误导致无法存储");
			return false;
		}
		// Passwords are written to the spreadsheet only after the database insert has succeeded.
		InputStudentList.putIntoExcel(stdList);
		
		for(BeanStudentInfo std :stdList){
			System.out.println(std);
		}
		List<BeanClassInfo> list = grade.getClassList();
		for(BeanClassInfo item : list){
			System.out.println(item);
		}
		return true;
	}
}

/*
 * Returns true only when reading, storing and writing back all succeed. A failed insert returns
 * before the sheet is touched, while a failure while writing the sheet returns false although the
 * tutors are already committed.
 */
package com.action;

import com.bean.BeanTutorInfo;

import java.io.IOException;
import java.util.ArrayList;

import jxl.read.biff.BiffException;
import jxl.write.WriteException;

public class PrRegisterTutor {
	/**
	 * Passwords go into tutor.xls only after every tutor is stored.
	 */
	public boolean LoadBatch() {
		try {
			ArrayList<BeanTutorInfo> list = InputTutorList.getTutorInfo();
			InputTutorList.getRandomPassword(list);
			if (!InputTutorList.putTutor(list)) {
				System.out.println("有导师已存在数据库中或者其他错误导致无法存储");
				return false;
			}
			InputTutorList.putIntoExcel(list);
		} catch (BiffException | IOException | WriteException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
}

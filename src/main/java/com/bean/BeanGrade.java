/*
 * Holds a grade label and its list of class records, which can be looked up by list position or by
 * name.
 */
package com.bean;

import java.util.Iterator;
import java.util.List;

public class BeanGrade {
	private String grade;
	private List<BeanClassInfo> classList;
	
	public BeanClassInfo getClassInfo(int i){
		return classList.get(i);
	}
	/**
	 * Scans classList in order and returns the first record whose name equals the argument, or
	 * null when none matches.
	 */
	public BeanClassInfo getClassInfo(String name){
		for(BeanClassInfo cla: classList){
			if(cla.getName().equals(name)) return cla;
		}
		return null;
	}
	public String getGrade() {
		return grade;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public List<BeanClassInfo> getClassList() {
		return classList;
	}
	public void setClassList(List<BeanClassInfo> classList) {
		this.classList = classList;
	}
}

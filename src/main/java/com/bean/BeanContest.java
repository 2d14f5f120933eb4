/*
 * Holds one row of the contest export, set field by field. getData lays the eight fields out as
 * name, stuid, conname, title, size, paper, time and termNum. ExportTest expects this order under
 * the headers 姓名 through 学期数, and any column outside 0 to 7 throws ArrayIndexOutOfBoundsException.
 */
package com.bean;

public class BeanContest {
	private String name;
	private String stuid;
	private String conname;
	private String title;
	private String size;
	private String paper;
	private String time;
	private String termNum;

	/**
	 * 按OutContest列抬头的顺序取数据
	 * @param column 0 姓名 … 7 学期数
	 * @return
	 */
	public String getData(int column) {
		String[] data = { name, stuid, conname, title, size, paper, time, termNum };
		return data[column];
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setStuid(String stuid) {
		this.stuid = stuid;
	}
	public void setConname(String conname) {
		this.conname = conname;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public void setPaper(String paper) {
		this.paper = paper;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setTermNum(String termNum) {
		this.termNum = termNum;
	}
}

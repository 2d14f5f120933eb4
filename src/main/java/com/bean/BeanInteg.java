/*
 * Holds one row of the _Integ_List export, filled by OutInteg.getList. getData returns name,
 * stuid, content, recTime and termNum for columns 0 to 4 and throws ArrayIndexOutOfBoundsException
 * for any other index.
 */
package com.bean;

public class BeanInteg {
	private String name;
	private String stuid;
	private String content;
	private String recTime;
	private String termNum;

	/**
	 * 按OutInteg列抬头的顺序取数据
	 * @param column 0 姓名 … 4 学期数
	 * @return
	 */
	public String getData(int column) {
		String[] data = { name, stuid, content, recTime, termNum };
		return data[column];
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setStuid(String stuid) {
		this.stuid = stuid;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setRecTime(String recTime) {
		this.recTime = recTime;
	}
	public void setTermNum(String termNum) {
		this.termNum = termNum;
	}
}

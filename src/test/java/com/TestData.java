/*
 * Static helpers for the tests. exec and rows run parameterised SQL, each on its own connection
 * closed at the end. clear empties every table the tests touch, and writeXls and readXls build and
 * read single-sheet workbooks in the working folder.
 */
package com;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import utils.DB;

/** Test helper: SQL with parameters on stumanage_test, and .xls files in the working folder. */
public class TestData {
	public static void exec(String sql, Object... args) throws Exception {
		try (Connection conn = DB.getConnection(); PreparedStatement pre = conn.prepareStatement(sql)) {
			// Arguments bind in order to the 1-based placeholders.
			for (int i = 0; i < args.length; i++) pre.setObject(i + 1, args[i]);
			pre.execute();
		}
	}

	/** Each row as its columns joined by "," */
	public static List<String> rows(String sql, Object... args) throws Exception {
		List<String> rows = new ArrayList<>();
		try (Connection conn = DB.getConnection(); PreparedStatement pre = conn.prepareStatement(sql)) {
			for (int i = 0; i < args.length; i++) pre.setObject(i + 1, args[i]);
			// The result set is closed along with its statement when the try block ends.
			ResultSet res = pre.executeQuery();
			while (res.next()) {
				List<String> row = new ArrayList<>();
				// An SQL NULL comes back from getString as null, which String.join writes as the
				// text null.
				for (int c = 1; c <= res.getMetaData().getColumnCount(); c++) row.add(res.getString(c));
				rows.add(String.join(",", row));
			}
		}
		return rows;
	}

	public static void clear() throws Exception {
		for (String table : new String[] { "_Class_Info", "_Login_Info", "_User_Student_Info", "_Integ_List",
				"_Chose_Major", "_Chose_Tutor", "_Contest_Item", "_Contest_Level", "_Contest_List" }) {
			// Table names are concatenated rather than bound, since placeholders cannot stand for
			// identifiers.
			exec("DELETE FROM `" + table + "`");
		}
	}

	public static void writeXls(String file, String[][] cells) throws Exception {
		// createWorkbook starts an empty file, replacing any existing one.
		WritableWorkbook book = Workbook.createWorkbook(new File(file));
		WritableSheet sheet = book.createSheet("sheet1", 0);
		// cells[r][c] goes to column c, row r, as jxl's Label takes the column first.
		for (int r = 0; r < cells.length; r++)
			for (int c = 0; c < cells[r].length; c++) sheet.addCell(new Label(c, r, cells[r][c]));
		book.write();
		book.close();
	}

	/** Each row of the first sheet as its cells joined by "," */
	public static List<String> readXls(String file) throws Exception {
		Workbook book = Workbook.getWorkbook(new File(file));
		Sheet sheet = book.getSheet(0);
		List<String> rows = new ArrayList<>();
		for (int r = 0; r < sheet.getRows(); r++) {
			List<String> row = new ArrayList<>();
			// Every row is read across the sheet's full column count, so all rows yield the same
			// number of cells.
			for (int c = 0; c < sheet.getColumns(); c++) row.add(sheet.getCell(c, r).getContents());
			rows.add(String.join(",", row));
		}
		book.close();
		return rows;
	}
}

/*
 * Builds the main window of a desktop management tool and routes its buttons to other windows and
 * to Excel export helpers. The constructor lays out two grey panels on a fixed-size frame with
 * absolute pixel positions. One panel opens batch-creation windows for two kinds of users. The
 * other runs four exports, each reading rows through a static getList call and then writing them
 * with WriteData. Every export reports success or failure in a dialog, and a separate button ends
 * the program.
 */
package com.UI;

import com.action.OutChoseMajor;
import com.action.OutChoseTutor;
import com.action.OutContest;
import com.action.OutInteg;
import com.bean.BeanChoseMajor;
import com.bean.BeanChoseTutor;
import com.bean.BeanContest;
import com.bean.BeanInteg;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import jxl.write.WriteException;

/**
 * The frame has no state beyond its content pane, and all behaviour lives in anonymous listeners
 * created in the constructor.
 */
public class Main extends JFrame {

	private JPanel contentPane;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Swing components should be created and shown on the event dispatch thread, so
		// construction is queued there rather than run on the main thread.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					Main frame = new Main();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public Main() {
		setResizable(false);
		setTitle("\u793A\u8303\u4E66\u9662\u5B66\u751F\u7BA1\u7406\u7CFB\u7EDF\u4FE1\u606F\u7BA1\u7406\u7CFB\u7EDF");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 598, 579);
		contentPane = new JPanel();
		contentPane.setBackground(Color.WHITE);
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));

		setContentPane(contentPane);
		// With no layout manager, every child needs its own setBounds, and the bounds are absolute
		// pixels. setResizable(false) keeps the frame at its fixed 598x579 size so that layout holds.
		contentPane.setLayout(null);

		// This panel also has a null layout, so its children's bounds are relative to the panel.
		// For example, the label at (12,12) lands at (61,70) inside the content pane, because the
		// panel sits at (49,58).
		JPanel batchPanel = new JPanel();
		batchPanel.setBackground(Color.LIGHT_GRAY);
		batchPanel.setBounds(49, 58, 496, 106);
		contentPane.add(batchPanel);
		batchPanel.setLayout(null);

		JLabel batchLabel = new JLabel("用户批量创建");
		batchLabel.setBounds(12, 12, 93, 26);
		batchPanel.add(batchLabel);

		JButton stuBatchButton = new JButton("学生批量创建");
		stuBatchButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// Each click builds a fresh window and nothing here keeps or disposes it, so
				// repeated clicks open several independent copies.
				final StuGene stuGene = new StuGene();
				stuGene.setVisible(true);
			}
		});
		stuBatchButton.setBounds(62, 50, 117, 37);
		batchPanel.add(stuBatchButton);

		JButton tutorBatchButton = new JButton("导师批量创建");
		tutorBatchButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				final TutorGene tutorGene = new TutorGene();
				tutorGene.setVisible(true);
			}
		});
		tutorBatchButton.setBounds(288, 50, 117, 37);
		batchPanel.add(tutorBatchButton);

		// The four export buttons below share one two-step pattern and differ only in the helper
		// class, the row type and the file name in the success message.
		JPanel exportPanel = new JPanel();
		exportPanel.setBackground(Color.LIGHT_GRAY);
		exportPanel.setBounds(47, 264, 513, 147);
		contentPane.add(exportPanel);
		exportPanel.setLayout(null);

		JLabel lblexcel = new JLabel("数据Excel导出");
		lblexcel.setBounds(0, 12, 93, 15);
		exportPanel.add(lblexcel);

		JButton integExportButton = new JButton("诚信记录导出");
		integExportButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// The list starts as null only so it is definitely assigned. If the query fails,
				// the early return means WriteData is never called with null.
				ArrayList<BeanInteg> list = null;
				try {
					list = OutInteg.getList();
				} catch (SQLException e) {
					e.printStackTrace();
					// Using the button as the dialog parent centres the message over the window
					// and makes it modal to it.
					JOptionPane.showMessageDialog(integExportButton, "导出失败" + e.getMessage());
					return;
				}
				// Query and write errors sit in separate try blocks, so the success message
				// appears only after the write returns without a jxl or I/O exception.
				try {
					OutInteg.WriteData(list);
					JOptionPane.showMessageDialog(integExportButton, "导出成功，结果看当前目录 诚信记录导出.xls 文件");
				} catch (WriteException | IOException e) {
					e.printStackTrace();
					JOptionPane.showMessageDialog(integExportButton, "导出失败" + e.getMessage());
				}
			}
		});

		integExportButton.setBounds(25, 61, 117, 25);
		exportPanel.add(integExportButton);

		// This follows the same fetch-then-write flow as the button above, using the major-choice
		// rows.
		JButton majorExportButton = new JButton("学生选专业导出");
		majorExportButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				ArrayList<BeanChoseMajor> list = null;
				try {
					list = OutChoseMajor.getList();
				} catch (SQLException e) {
					e.printStackTrace();
					JOptionPane.showMessageDialog(majorExportButton, "导出失败" + e.getMessage());
					return;
				}
				try {
					OutChoseMajor.WriteData(list);
					JOptionPane.showMessageDialog(majorExportButton, "导出成功，结果看当前目录 选专业导出.xls文件");
				} catch (WriteException | IOException e) {
					e.printStackTrace();
					JOptionPane.showMessageDialog(majorExportButton, "导出失败" + e.getMessage());
				}
			}
		});

		majorExportButton.setBounds(168, 61, 131, 25);
		exportPanel.add(majorExportButton);

		// This follows the same flow using the tutor-choice rows.
		JButton tutorChoseExportButton = new JButton("学生选导师导出");
		tutorChoseExportButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				ArrayList<BeanChoseTutor> list = null;
				try {
					list = OutChoseTutor.getList();
				} catch (SQLException e) {
					e.printStackTrace();
					JOptionPane.showMessageDialog(tutorChoseExportButton, "导出失败" + e.getMessage());
					return;
				}
				try {
					OutChoseTutor.WriteData(list);
					JOptionPane.showMessageDialog(tutorChoseExportButton, "导出成功，结果看当前目录 选导师导出.xls 文件");
				} catch (WriteException | IOException e) {
					e.printStackTrace();
					JOptionPane.showMessageDialog(tutorChoseExportButton, "导出失败" + e.getMessage());
				}
			}
		});

		tutorChoseExportButton.setBounds(338, 61, 131, 25);
		exportPanel.add(tutorChoseExportButton);

		// This follows the same flow using the contest rows. It sits on a second row at y=110
		// because the first row is full.
		JButton contestExportButton = new JButton("科创成绩导出");
		contestExportButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				ArrayList<BeanContest> list = null;
				try {
					list = OutContest.getList();
				} catch (SQLException e) {
					e.printStackTrace();
					JOptionPane.showMessageDialog(contestExportButton, "导出失败" + e.getMessage());
					return;
				}
				try {
					OutContest.WriteData(list);
					JOptionPane.showMessageDialog(contestExportButton, "导出成功，结果看当前目录 科创成绩导出.xls 文件");
				} catch (WriteException | IOException e) {
					e.printStackTrace();
					JOptionPane.showMessageDialog(contestExportButton, "导出失败" + e.getMessage());
				}
			}

		});
		contestExportButton.setBounds(25, 110, 117, 25);
		exportPanel.add(contestExportButton);

		JButton exitButton = new JButton("退出系统");
		exitButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				// Exiting the JVM also closes any batch-creation windows opened earlier, just as
				// closing the frame does through EXIT_ON_CLOSE.
				System.exit(0);
			}
		});
		exitButton.setBounds(231, 474, 117, 25);
		contentPane.add(exitButton);
	}
}

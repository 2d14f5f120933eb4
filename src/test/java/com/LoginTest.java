/*
 * Checks LoginService's login rule and the captcha generator. Both accounts store MySQL's MD5 of
 * secret, while the test passes utils.MD5's hash, so the two must agree.
 */
package com;

import static com.TestData.*;
import static org.junit.Assert.*;

import com.service.LoginService;

import java.awt.image.BufferedImage;

import org.junit.Test;

import utils.Pair;
import utils.random.RandomImage;

public class LoginTest {
	@Test
	public void onlyAnAdminWithItsPasswordIsLegal() throws Exception {
		clear();
		String login = "INSERT INTO `_Login_Info` VALUES (?, ?, MD5(?), ?, 0)";
		exec(login, "A1", "管理员", "secret", 2);
		exec(login, "S1", "张三", "secret", 0);
		String pwd = utils.MD5.getMD5ofStr("secret");

		assertTrue(new LoginService().isUserLegal("A1", pwd));
		// A fresh service is used per check, and getState is read from the instance that ran
		// isUserLegal. It reports 2 for a wrong password and 1 for a non-admin account with the
		// right one.
		LoginService wrong = new LoginService();
		assertFalse(wrong.isUserLegal("A1", utils.MD5.getMD5ofStr("wrong")));
		assertEquals(2, wrong.getState());
		LoginService student = new LoginService();
		assertFalse(student.isUserLegal("S1", pwd));
		assertEquals(1, student.getState());
	}

	@Test
	public void captchaIsFiveCharactersOnAnEightyByTwentyImage() {
		Pair<String, BufferedImage> captcha = RandomImage.random();
		assertTrue(captcha.getFirst().matches("[0-9A-Z]{5}"));
		assertEquals(80, captcha.getSecond().getWidth());
		assertEquals(20, captcha.getSecond().getHeight());
	}
}

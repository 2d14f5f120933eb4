/*
 * Draws an 80×20 image with a light background and 155 short mid-tone noise lines. It then draws a
 * five-character code from RandomString in darker random colours and returns the code paired with
 * the image.
 */
package utils.random;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Random;

import utils.Pair;

public class RandomImage {
	private static RandomImage randImage = new RandomImage();
	private static Random rand = new Random(); 
	private static final int WIDTH = 80;
	private static final int HEIGHT = 20;
	private static final String FONTFAMILY =  "Times New Roman";
	public static RandomImage getInstance(){
		return randImage;
	}
	
	public static Pair<String, BufferedImage> random(){
		BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		//背景
		g.setColor(RandomColor.random(200, 255));
		g.fillRect(0, 0, WIDTH, HEIGHT);
		
		g.setFont(new Font(FONTFAMILY, Font.PLAIN, 18));
		
		//加入一些干扰线
		g.setColor(RandomColor.random(160, 200));
		for(int i=0; i<155; i++){
			int x = rand.nextInt(WIDTH);
			int y = rand.nextInt(HEIGHT);
			// Each noise segment runs 0–11 pixels right and down from its start, so segments near
			// the edge get clipped.
			int xl = rand.nextInt(12);
			int yl = rand.nextInt(12);
			g.drawLine(x, y, x+xl, y+yl);
		}
		
		String code = RandomString.random(5);
		for(int i=0; i<5; i++){
			g.setColor(RandomColor.random(20, 130));
			// Characters are placed 13 pixels apart starting at x 6, so the fifth starts at x 58;
			// y 16 is the text baseline.
			g.drawString(String.valueOf(code.charAt(i)),13*i +6 ,16);
			
		}
		
		Pair<String, BufferedImage>pair = new Pair<>(code, image);
		
		return pair; 
	}
}

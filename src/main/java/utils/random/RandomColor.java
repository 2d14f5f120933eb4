/*
 * Makes random colours whose red, green and blue parts each fall in a range clamped to 0–255.
 */
package utils.random;

import java.awt.Color;
import java.util.Random;

public class RandomColor {
	private static RandomColor randColor = new RandomColor();
	private static Random rand = new Random(); 
	public static RandomColor getInstance(){
		return randColor;
	}
	public static Color random(int begin,int end){
		begin = begin<0? 0 : (begin>255? 255: begin);
		end = end<0? 0 : (end>255? 255: end);
		// Swaps the two bounds by arithmetic: begin 200 and end 100 become begin 100 and end 200.
		if(end<begin){
			end += begin;
			begin = end - begin;
			end -= begin;
		}
			
		// The range includes both ends, so 100..200 gives a dif of 101 and offsets from 0 to 100.
		int dif = end - begin + 1;
		int r = begin + rand.nextInt(dif);
		int g = begin + rand.nextInt(dif);
		int b = begin + rand.nextInt(dif);

		return  new Color(r, g, b);
	}
}

/*
 * Builds random strings of digits and uppercase letters using SecureRandom.
 */
package utils.random;

import java.security.SecureRandom;
import java.util.Random;

public class RandomString {
	private static RandomString rs = new RandomString();
	private static Random rand = new SecureRandom(); 
	public static RandomString getInstance(){
		return rs;
	}
	public static String random(int n){
		String res = "";
		for(int i=0; i<n; i++){
			int item = rand.nextInt(56); //0-55
			if(item < 30) {
				// Values 0–29 fold to a digit, each three times as likely as a letter, and 30–55
				// map to 'A'–'Z'; for example, 23 gives '3' and 33 gives 'D'.
				item = (item>=20? item-20: (item>=10? item-10: item));
				res += String.valueOf(item);
			}
			else res += String.valueOf((char)('A' + (item-30)));
		}
		return res;
	}
}

/*
 * Supplies ready-made InputFilter arrays that cap text input at 3, 4, 5, 6 or 16 characters.
 */
package com.norvorio.user.help;

import android.text.InputFilter;

/**
 * 输入长度限制过滤器
 *
 */
public class InputHelp {
	/**
	 * Each getter overwrites slot 0 of its shared array with a fresh LengthFilter and returns that
	 * same array, so every caller of one getter holds the same array object.
	 */
	static InputFilter[] length3 = new InputFilter[1];
	static InputFilter[] length4 = new InputFilter[1];
	static InputFilter[] length5 = new InputFilter[1];
	static InputFilter[] length6 = new InputFilter[1];
	static InputFilter[] length16 = new InputFilter[1];
	
	static public InputFilter[] getLength3(){
		length3[0] = new InputFilter.LengthFilter(3);
		return length3;
	}
	static public InputFilter[] getLength4(){
		length4[0] = new InputFilter.LengthFilter(4);
		return length4;
	}
	static public InputFilter[] getLength5(){
		length5[0] = new InputFilter.LengthFilter(5);
		return length5;
	}
	static public InputFilter[] getLength6(){
		length6[0] = new InputFilter.LengthFilter(6);
		return length6;
	}
	static public InputFilter[] getLength16(){
		length16[0] = new InputFilter.LengthFilter(16);
		return length16;
	}
	
	
}

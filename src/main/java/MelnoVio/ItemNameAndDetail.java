/*
 * Holds the puzzle table that the list and info screens read, one row per puzzle, addressed by row
 * index. Its row count sets how many entries ListScreen lists and how many images it loads, named
 * 0.png onward. It also sets the range that InfoScreen's left and right keys cycle over.
 * ListScreen maps list entry n to row n-1, InfoScreen shows that row's column 0 as a title and
 * column 1 in its text field, and share sends both. The array is public, static and mutable, and
 * each screen reads its length once, when its fields are initialised.
 */
package MelnoVio;

/**
 * Each row holds six strings: column 0 is the question, columns 1 to 4 are four choices, and
 * column 5 is a single digit from 1 to 4. With 15 rows, ListScreen's selection runs from 0 to 16:
 * 1 to 15 are puzzles, and 0 and 16 open ads. A tap on the list's second visible row with
 * firstItemToDraw 3 gives 3+1+1=5, which opens row 4.
 */
public class ItemNameAndDetail 
{
	

	/**************************************************************************  Array Details ********************************************* */
	
	   public static String itemDetail[][]= {
			   /*************** 0 ******************************************************************************************************* */
		       {"What is the next number in the sequence below? " +  "1,4,9,16,25,36",  "41","43","47","49","4"},
		       /*************** 1 ******************************************************************************************************* */
		       {"In a group of 28 junior high school students, 7 take French, 10 take Spanish, and 4 take both languages. The students taking both " +
		              "French and Spanish are not counted with the 7 taking French or the 10 taking Spanish. How many students are not taking either" +
		                  " French or Spanish?.",  "7","9","21","23","1"},
		       /*************** 2 ******************************************************************************************************* */
		       {"What number should replace the question mark to a definite rule? " +  "18,20,24,32,? ?",  "46","40","36","48","4"},
		       /*************** 3 ******************************************************************************************************* */
		       {"Which number does not fit in this sequence? " +  "1,2,3,4,5,6,7,8,14,15,30",  "2","4","8","30","3"},
		       /*************** 4 ******************************************************************************************************* */
		       {"Which number is missing? " +  "1,8,27,? ",  "64","36","48","81","1"},
		       /*************** 5 ******************************************************************************************************* */
		       {"Which number completes this sequence? " +  "123,117,108,99,? ",  "81","64","72","128","1"},
		       /*************** 6 ******************************************************************************************************* */
		       {"What is X? " +  "24,81,63,26,412,8,25,X ",  "6","24","26","212","1"},
		       /*************** 7 ******************************************************************************************************* */
		       {"What comes next? " +  "6,1,3,1,4,X ",  "6","8","5","4","3"},
		       /*************** 8 ******************************************************************************************************* */
		       {"What comes next in this series? " +  "1,2,6,24,120,720,X",  "5040","2040","3040","1040","1"},
		       /*************** 9 ******************************************************************************************************* */
		       {"What comes next in the series? " +  "16,72,38,94,50,X ",  "16","72","94","50","1"},
		       /*************** 10 ******************************************************************************************************* */
		       {"If I had one more sister I would have twice as many sisters as brothers. If I had one more " +
		          "brother I would have the same number of each. How many brothers and sisters have I?" ,  "Two sisters and two brothers.","Three sisters and two brothers.","Three sisters and three brothers.","Three sisters and one brother.","2"},
		       /*************** 11 ******************************************************************************************************* */
		       {"A bag contains 64 balls of eight different colours. There are eight of each colour (including red)." +
		       		" What is the least number you would have to pick, without looking, to be sure of selecting 3 red balls?" ,  "57","58","59","60","3"},
		       /*************** 12 ******************************************************************************************************* */
		       {"A driving school claims an average test pass rate of 76.8 percent. What is the least number of pupils required to achieve this result?" ,  "125","124","123","122","1"},
		            /*************** 13 ******************************************************************************************************* */
		       {"10, 50, 13, 45, 18, 38, X, X What two numbers should replace the X marks? " ,  "25,27","25,29","27,29","29,31","2"},
		            /*************** 14 ******************************************************************************************************* */
		       {"9654 4832 5945 7642 7963 8216 3649" ,  "9654","4832","5945","3649","4"}
		   	   };
	   
	  
}

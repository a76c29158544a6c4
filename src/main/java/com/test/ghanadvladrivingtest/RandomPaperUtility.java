package com.test.ghanadvladrivingtest;

import java.util.Random;

/**
 * Title: Random Paper utility class
 * Description: Provides a utility class to generate a random paper test
 */
public class RandomPaperUtility {

    public String getPaper(){

        // nextInt(4) gives 0 to 3, so the result is always one of "test_1" to "test_4".
        int no = new Random().nextInt(4)+ 1;

        return "test_" + no;
    }
}

// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), which no registry here serves: the data of a LinkagePicker; the
// second (and third) column depends on what is selected before it. Items are shown by toString().
package com.github.gzuliyujiang.wheelpicker.contract;

import java.util.List;

public interface LinkageProvider {
    /** Whether a third column is shown. */
    boolean thirdLevelVisible();

    List<?> provideFirstData();

    List<?> linkageSecondData(int firstIndex);

    List<?> linkageThirdData(int firstIndex, int secondIndex);
}

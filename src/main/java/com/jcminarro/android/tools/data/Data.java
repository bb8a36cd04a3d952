/*
 * Declares reads and writes for small persisted values: open count, version code, launch count,
 * first-launch time and a show flag.
 */
package com.jcminarro.android.tools.data;

public interface Data {

	int getOpenTimes();

	void setOpenTimes(int openTimes);

	int getVersionCode();

	void setVersionCode(int currentVersionCode);

    int getLaunches();

    long getFirstLaunch();

    void setLaunches(int launched);

    void setFirstLaunch(long time);

    boolean isHaveToShow();

    void setHaveToShow(boolean haveToShow);
}

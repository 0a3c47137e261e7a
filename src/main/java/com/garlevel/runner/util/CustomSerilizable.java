package com.garlevel.runner.util;

import java.io.InputStream;

/**
 * Reads its own record from level data, in the byte format of runner.util.Util.
 */
public interface CustomSerilizable {
	void deserilize(InputStream i) throws Exception;
}

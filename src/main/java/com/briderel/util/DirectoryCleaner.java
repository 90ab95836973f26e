/*
 * Empties a directory when run. Each plain file is deleted, each subdirectory is cleared with
 * FileUtil.deleteRecursively and then deleted, and the directory itself stays.
 */
package com.briderel.util;

import java.io.File;

final class DirectoryCleaner implements Runnable {

	final File directory;

	DirectoryCleaner(File directory) {
		this.directory = directory;
	}

	@Override
	public void run() {
		try {
			File[] files = directory.listFiles();
			// A null listing, such as for a missing directory, deletes nothing.
			if (files != null) {
				for (File file : files) {
					if (file.isDirectory()) {
						FileUtil.deleteRecursively(file);
						try {
							file.delete();
						} catch (Exception e) {

						}
					} else if (file.exists()) {
						try {
							file.delete();
						} catch (Exception e) {

						}
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
}

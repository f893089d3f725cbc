/*
 * Recursively copies and deletes files or directory trees by path. Both methods return silently
 * when the source is missing. I/O failures during a copy are caught and dropped, so callers get no
 * signal when a result is partial. Directories are walked by recursing into each child using its
 * absolute path.
 */
package com.kunminx.musipro34.k_util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class FileUtil {
    public static void copyFiles(String oldPath, String newPath) {
        File oldFile = new File(oldPath);
        //文件不存在就不复制了
        if (!oldFile.exists()) {
            return;
        } else {
            //如果是文件
            if (oldFile.isFile()) {
                InputStream is = null;
                try {
                    // If opening fails, the copy ends here and an existing target stays as it is.
                    File fff = new File(oldPath);
                    is = new FileInputStream(fff);
                } catch (IOException err) {
                    return;
                }
                // try-with-resources closes the input stream whatever happens below.
                try (InputStream input = is) {
                    //以新的名称创建新的文件
                    File ff = new File(newPath);
                    try {
                        // Parent directories are made first, and an existing target is deleted and
                        // recreated, so a copy overwrites the target rather than appending to it.
                        if (!ff.getParentFile().exists()) {
                            ff.getParentFile().mkdirs();
                        }
                        if (ff.exists()) {
                            ff.delete();
                        }
                        ff.createNewFile();//创建文件
                    } catch (IOException err) {
                    }
                    // Copies 1 KB at a time until read returns -1.
                    byte[] buffer = new byte[1024];
                    int byteread = 0;
                    try (FileOutputStream fs = new FileOutputStream(ff)) {
                        //将旧的文件流信息读取到新的文件流中
                        while ((byteread = input.read(buffer, 0, buffer.length)) != -1) {
                            fs.write(buffer, 0, byteread);
                        }
                    }
                } catch (Exception err) {
                }
            } else {
                File[] currentFiles;
                File currentFile = new File(oldPath);
                currentFiles = currentFile.listFiles();
                // An empty source directory becomes an empty target directory; a non-empty one
                // only gets target directories through its children's copies.
                if (currentFiles.length == 0) {
                    File ff = new File(newPath);
                    ff.mkdirs();
                } else {
                    //说明文件夹下有子文件夹或者文件
                    for (File f : currentFiles) {
                        String oPath = f.getAbsolutePath();
                        // For example, copying /a to /b visits /a/x.txt and copies it to /b/x.txt.
                        String nPath = newPath + File.separator + f.getName();
                        FileUtil.copyFiles(oPath, nPath);
                    }
                }
            }
        }
    }

    /**
     * 删除文件或文件夹
     */
    public static void deleteFiles(String path) {
        File folder = new File(path);
        if (!folder.exists()) {
            return;
        }
        if (folder.isFile()) {
            folder.delete();
            return;
        }
        File[] files = folder.listFiles();
        // Children are deleted first because File.delete cannot remove a directory that still has
        // entries.
        for (File file : files) {
            deleteFiles(file.getAbsolutePath());
        }
        folder.delete();
    }
}

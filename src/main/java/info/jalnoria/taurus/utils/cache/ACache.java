/*
 * Stores each value in its own file under an ACache folder in the app cache directory, named by
 * the key's hashCode. String entries are written as a deadline in epoch milliseconds, a newline,
 * then UTF-8 text. getAsString reads the whole file, splits it at the first newline, and deletes
 * the file once the deadline has passed. Serializable values are written as plain Java
 * serialization without that header. I/O failures are swallowed: writes print a stack trace and
 * reads return null.
 */
package info.jalnoria.taurus.utils.cache;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * 文件缓存：每个key一个文件，保存在应用缓存目录的ACache下；首行是过期时间（毫秒，0为不过期）
 */
public class ACache {

    /**
     * Seconds in one day, meant for the saveTime argument.
     */
    public static final int TIME_DAY = 60 * 60 * 24;

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        // The result is ignored; an existing folder is fine.
        dir.mkdirs();
    }

    public static ACache get(Context ctx) {
        return new ACache(new File(ctx.getCacheDir(), "ACache"));
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        write(key, 0, value);
    }

    /**
     * @param saveTime 保存的秒数
     */
    public void put(String key, String value, int saveTime) {
        // Seconds are widened to long before scaling, so saveTime 86400 puts the deadline
        // 86,400,000 ms from now.
        write(key, System.currentTimeMillis() + saveTime * 1000L, value);
    }

    /**
     * 保存对象（序列化到文件）
     */
    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void write(String key, long deadline, String value) {
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write((deadline + "\n" + value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(f)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int r;
            while ((r = in.read(buf)) > 0) {
                bos.write(buf, 0, r);
            }
            String s = bos.toString("UTF-8");
            int nl = s.indexOf('\n');
            // If there is no newline, indexOf gives -1 and substring throws; that exception, or a
            // non-numeric first line, is caught below and turned into null.
            long deadline = Long.parseLong(s.substring(0, nl));
            // A deadline of 0 means the entry never expires.
            if (deadline != 0 && System.currentTimeMillis() > deadline) {
                f.delete();
                return null;
            }
            return s.substring(nl + 1);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * 大数据（如组织结构）的读取
     */
    public String getAsStringStream(String key) {
        return getAsString(key);
    }

    public boolean remove(String key) {
        return file(key).delete();
    }
}

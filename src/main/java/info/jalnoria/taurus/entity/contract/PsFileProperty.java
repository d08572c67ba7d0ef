/*
 * Serializable description of one attachment, kept as four strings. fileLength is text, so a size
 * has to be formatted before it is set and parsed back before any arithmetic; nothing checks that
 * filePath exists or that fileFormat agrees with the extension in fileName.
 */
package info.jalnoria.taurus.entity.contract;

import java.io.Serializable;

/**
 * 选择的附件：文件名、大小、格式、路径
 */
public class PsFileProperty implements Serializable {

    private String fileName;
    private String fileLength;
    private String fileFormat;
    private String filePath;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileLength() {
        return fileLength;
    }

    public void setFileLength(String fileLength) {
        this.fileLength = fileLength;
    }

    public String getFileFormat() {
        return fileFormat;
    }

    public void setFileFormat(String fileFormat) {
        this.fileFormat = fileFormat;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

}

/*
 * Shared request and result codes, numeric organization-level flags running from company to area,
 * and two string keys for organization contents and the flag.
 */
package info.jalnoria.taurus.constants;

public class CodeConstants {
	
	private CodeConstants(){}
	
    public static final int REQUEST_CODE = 9;
    public static final int RESULT_CODE = 10;

    public static final int ORG_COMPANY=1;//  单位
    public static final int ORG_PROJECT=2;//  项目
    public static final int ORG_OFFICE=3;//    办公室
    public static final int ORG_POSITION=4;//   岗位
    public static final int ORG_STATUS=5;
    public static final int ORG_AREA=6;//     大区


    public static final String ORG_CONTENTS="contents";
    public static final String ORG_FLAG="orgflag";
    
}

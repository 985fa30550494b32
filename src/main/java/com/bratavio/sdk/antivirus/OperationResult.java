package com.bratavio.sdk.antivirus;

/**
 * This class handles the result of an operation
 */
public class OperationResult {
	
	/** The Operation code on which the result is provided  */
	private int operation;
	
	/** The status code of API operation */
	private int result;
	
	/** The extra result code of API operation */
	private int extra;
	
	/** The extra Data of API operation if any */
	private Object data;
	
	/**
	 * extra starts at 0 and data at null until they are set.
	 */
	public OperationResult(int operation, int status) {
        this.operation = operation;
        this.result = status;
    }
	
	void setResult(int result) {
        this.result = result;
    }
	
	public int getResult() {
        return result;
    }
	
	void addExtra(int extra) {
        // Codes are OR-ed in, so repeated calls accumulate bits and none can be cleared. For
        // example, adding 1 and then 4 leaves 5.
        this.extra |= extra;
    }
	
	public Object getData() {
        return data;
    }
	
	public void setData(Object obj) {
        data = obj;
    }
	
	@Override
	public String toString() {
        // data is left out of the string form.
        return "{operation:" + operation + ",result:" + result + ",extra:" + extra + "}";
    }
	
}

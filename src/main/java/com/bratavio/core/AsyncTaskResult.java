/*
 * Holds the outcome of an asynchronous operation: a success flag, an optional message, an optional
 * payload and an operation id. There are two families of constructors. The boolean family sets the
 * status and leaves the operation id at 0. The int family sets the operation id and leaves the
 * status false until setStatus is called. toString renders every field for logging.
 */
package com.bratavio.core;

public class AsyncTaskResult {
    private String _message;
    private Object _data;
    private boolean _status;
    private int _operationId;

    private int _statusContacts;
    private int _statusSMS;
    private int _statusCalander;
    private int _statusSdcard;
    private int _statusSimData;
    private int _progress;
    private String _expiryDate;
    private String _remaningKeyCount;
    private boolean _bRebootRequired = false;

    /**
     * Defaults to status false with a null message and null data.
     */
    public AsyncTaskResult(){
        this(false, null, null);
    }

    public AsyncTaskResult(boolean status){
        this(status, null, null);
    }

    public AsyncTaskResult(boolean status, Object data){
        // The message stays null and only the payload is stored.
        this(status, null, data);
    }

    /**
     * The boolean constructors end here, so _operationId keeps its default of 0.
     */
    public AsyncTaskResult(boolean status, String message, Object data){
        this._status = status;
        this._message = message;
        this._data = data;
    }

    public AsyncTaskResult(int operationId){
        this(operationId, null, null);
    }

    public AsyncTaskResult(int operationId, String message) {
        this(operationId, message, null);
    }

    /**
     * The int constructors end here, so _status stays false.
     */
    public AsyncTaskResult(int operationId, String message, Object data){
        this._operationId = operationId;
        this._message = message;
        this._data = data;
    }

    public void setStatus(boolean status){
        this._status = status;
    }

    public void setData(Object data){
        this._data = data;
    }

    public Object getData(){
        return this._data;
    }

    public boolean getStatus(){
        return this._status;
    }

    public void setOperationId(int operationId){
        this._operationId = operationId;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and null values print as the text null
        // through string concatenation.
        return "AsyncTaskResult{" +
                "_status=" + _status +
                ", _message='" + _message + '\'' +
                ", _data=" + _data +
                ", _operationId=" + _operationId +
                ", _statusContacts=" + _statusContacts +
                ", _statusSMS=" + _statusSMS +
                ", _statusCalander=" + _statusCalander +
                ", _statusSdcard=" + _statusSdcard +
                ", _statusSimData=" + _statusSimData +
                ", _progress=" + _progress +
                ", _expiryDate='" + _expiryDate + '\'' +
                ", _remaningKeyCount='" + _remaningKeyCount + '\'' +
                ", _bRebootRequired=" + _bRebootRequired +
                '}';
    }

}

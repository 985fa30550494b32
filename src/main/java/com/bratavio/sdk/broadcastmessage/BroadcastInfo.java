package com.bratavio.sdk.broadcastmessage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A broadcast message as the receivers hand it on in the "BroadcastInfo" extra: priority 1 goes to
 * the message center, 2 to a dialog, 3 to a toast.
 */
public class BroadcastInfo implements Parcelable {
    private int id;
    private int category;
    private int priority;
    private int type;
    private int autoStart;
    private int preOperation;
    private String title;
    private String description;
    private String body;
    private String extra;
    private String extraMessage;
    private byte[] icon;

    public BroadcastInfo() {
    }

    protected BroadcastInfo(Parcel in) {
        id = in.readInt();
        category = in.readInt();
        priority = in.readInt();
        type = in.readInt();
        autoStart = in.readInt();
        preOperation = in.readInt();
        title = in.readString();
        description = in.readString();
        body = in.readString();
        extra = in.readString();
        extraMessage = in.readString();
        icon = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(category);
        dest.writeInt(priority);
        dest.writeInt(type);
        dest.writeInt(autoStart);
        dest.writeInt(preOperation);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(body);
        dest.writeString(extra);
        dest.writeString(extraMessage);
        dest.writeByteArray(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BroadcastInfo> CREATOR = new Creator<BroadcastInfo>() {
        @Override
        public BroadcastInfo createFromParcel(Parcel in) {
            return new BroadcastInfo(in);
        }

        @Override
        public BroadcastInfo[] newArray(int size) {
            return new BroadcastInfo[size];
        }
    };

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getCategory() { return category; }
    public void setCategory(int category) { this.category = category; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getAutoStart() { return autoStart; }
    public void setAutoStart(int autoStart) { this.autoStart = autoStart; }
    public int getPreOperation() { return preOperation; }
    public void setPreOperation(int preOperation) { this.preOperation = preOperation; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public String getExtraMessage() { return extraMessage; }
    public void setExtraMessage(String extraMessage) { this.extraMessage = extraMessage; }
    public byte[] getIcon() { return icon; }
    public void setIcon(byte[] icon) { this.icon = icon; }
}

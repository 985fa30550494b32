/*
 * Gson model for one answer record, mapping the JSON keys type, TTL, data and name. Only data has
 * a getter; toString prints all four fields.
 */
package com.bratavio.core;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class DnsAnswer {
   @SerializedName("type")
   @Expose
   private Integer type;
   @SerializedName("TTL")
   @Expose
   private Integer ttl;
   @SerializedName("data")
   @Expose
   private String data;
   @SerializedName("name")
   @Expose
   private String name;

   public String getData() {
      return this.data;
   }

   @Override
   public String toString() {
      return "Answer{data='" + this.data + "'" + ", type=" + this.type + ", tTL=" + this.ttl + ", name='" + this.name + "'" + "}";
   }
}

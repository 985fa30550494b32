package com.bratavio.core;

/**
 * Filled through the annotated JSON names; note the payload key for ttl is uppercase "TTL".
 */
class DnsAnswer {
   @JsonFieldName("type")
   @FieldSerialization
   private Integer type;
   @JsonFieldName("TTL")
   @FieldSerialization
   private Integer ttl;
   @JsonFieldName("data")
   @FieldSerialization
   private String data;
   @JsonFieldName("name")
   @FieldSerialization
   private String name;

   public String getData() {
      return this.data;
   }

   @Override
   public String toString() {
      // Fields that were absent print as "null".
      return "Answer{data='" + this.data + "'" + ", type=" + this.type + ", tTL=" + this.ttl + ", name='" + this.name + "'" + "}";
   }
}

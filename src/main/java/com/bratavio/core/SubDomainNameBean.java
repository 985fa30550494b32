/*
 * Plain data holder for a subdomain entry, with public mutable fields and a readable toString.
 */
package com.bratavio.core;

public class SubDomainNameBean {
  public String subDomainName;

  public String subDomainIdMD5;

  public int subDomainNameLength;

  public String subDomainOperation;

  @Override
  public String toString() {
    // Null string fields print as the word null, because StringBuilder appends them that way.
    return new StringBuilder().append("SubDomainNameBean [subDomainName=")
      .append(this.subDomainName).append(", subDomainIdMD5=")
      .append(this.subDomainIdMD5).append(", subDomainNameLength=")
      .append(this.subDomainNameLength).append(", subDomainOpration=")
      .append(this.subDomainOperation).append("]").toString();
  }
}

/*
 * Creates a ThreatReport2 from a file path and an integer threat type.
 */
package com.bratavio.core;

public interface TicketFactory {
    ThreatReport2 createTicket(String filePath, int threatType);
}

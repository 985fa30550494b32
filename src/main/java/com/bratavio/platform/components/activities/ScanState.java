package com.bratavio.platform.components.activities;

/** What the classic scan screen (ScrScanning) shows: the running scan or its end. */
enum ScanState {
	scanning, scanning_completed, scanning_interupted
}

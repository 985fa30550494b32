package com.bratavio.platform.components.activities;

/** What ScrUpdate shows: the running update or one of its outcomes. */
enum UpdateState {
    updating, update_successful, update_failed, Up_to_date, update_failed_no_network, update_failed_unregistered
}

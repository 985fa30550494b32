/*
 * Adds no members of its own and only gives ObjectQueue a package-private name.
 */
package com.bratavio.sdk.antivirus;

interface TaskQueueSource extends ObjectQueue {

}

/*
 * Runnable that calls zzd and then zzh on the owner's adService, and does nothing while adService
 * is null.
 */
package com.bratavio.core;

final class ServiceStartTask implements Runnable {
    final AdLoader2 owner;

   ServiceStartTask(AdLoader2 owner) {
      this.owner = owner;
   }

   public final void run() {
      if (this.owner.adService != null) {
         this.owner.adService.zzd();
         this.owner.adService.zzh();
      }

   }
}

package com.bratavio.core;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.List;

/**
 * The library service the app reaches through LibraryHolder: each getter hands out one part of it.
 * MockServiceImpl is the implementation, backed by the default shared preferences and the device.
 */
public interface Library {

    Storage getStorage();

    Notifier getNotifier();

    Dashboard getRdmUtil();

    Protection getProtection();

    Session getSession();

    KeyStore getStore();

    RegistrationInfo getRegistrationInfo();

    PremiumOptions getPremiumOptions();

    License getLicense();

    UserProfile getUserProfile();

    SignInManager getSignInManager();

    SessionStore getSessionStore();

    Prefs getPrefs();

    Account getAccount();

    AccountStore getAccountStore();

    Subscription getSubscription();

    IdProvider getIdProvider();

    /** Status text kept for the process' library session. */
    interface Storage {
        String getStatus();

        void setStatus(String status);
    }

    /** Holds the one listener told whenever the dashboard items change. */
    interface Notifier {
        void setListener(Runnable listener);

        void notifyChanged();
    }

    /** What the home screen shows. */
    interface Dashboard {
        List<HomeStatusModel> dashboardItems();

        List<FeedbackSuggestion> feedbackSuggestions();

        List<NotificationModel2> notificationList();

        HomeDataModel deviceScore();

        void rateSuggestion(int suggestionId);

        PremiumState premiumState();

        void sendSuggestion(String suggestion);

        /** The rows of the about screen's info list. */
        List<ScanCacheManager> getInfoItems();
    }

    interface PremiumState {
        boolean isPremium();
    }

    interface Protection {
        boolean isActive();
    }

    interface Session {
        String getToken();

        boolean isLoggedIn();

        void setUser(String user);

        void close();
    }

    interface KeyStore {
        String getKey();

        void setKey(String key);
    }

    interface RegistrationInfo {
        void setSynced(boolean synced);

        boolean isAlreadyRegistered();
    }

    interface PremiumOptions {
        void setRenewPending(Boolean pending);

        boolean isEnabled();

        void setEnabled(boolean enabled);

        /** The string-valued settings kept by the library. */
        java.util.HashMap<String, String> getSettingsMap();
    }

    interface License {
        void setLicenseKey(String key);

        String getActivationResult();
    }

    interface UserProfile {
        String getEmail();

        void setEmail(String email);
    }

    interface SignInManager {
        void setSignedInAccount(GoogleSignInAccount account);
    }

    interface SessionStore {
        void setSession(String session);

        LicenseExpiry getLicenseExpiry();
    }

    interface LicenseExpiry {
        String getTimestampValue();
    }

    interface Prefs {
        void setToken(String token);
    }

    /** The signed-in account: the same email as UserProfile. */
    interface Account {
        String getId();

        String getName();

        String getEmail();

        void setEmail(String email);

        boolean isLoggedIn();

        boolean isBackendReady();
    }

    /** Takes the account details of a console sign-up. */
    interface AccountStore {
        void registerListener(ContactDetails details);
    }

    interface Subscription {
        boolean isActive();

        boolean isPremium();
    }

    /** Keeps the device identifier (the app PIN) that the console pushes. */
    interface IdProvider {
        void store(String id);
    }
}

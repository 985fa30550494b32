/*
 * Supplies a hard-coded table of Country objects whose constructor receives a display name, a
 * two-letter code, a dialing prefix without a plus sign, and a constant "0" as the fourth
 * argument. buildCountryList assembles a fresh ArrayList on each call, with no state shared
 * between calls, and the static comparator compares strings case-insensitively. The list opens
 * with eight countries placed out of alphabetical order, then runs from Afghanistan to Zimbabwe in
 * an order that agrees with that comparator. Dialing codes repeat across entries, so a code does
 * not identify a single country.
 */
package com.bratavio.core;

import com.bratavio.mdrs.Country;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Builds the list of countries with their ISO codes and dialing codes.
 **/

public class CountryCodes {

    /**
     * Raw-typed static comparator backed by String.compareToIgnoreCase, so "US Virgin Islands"
     * orders after "Uruguay" (r before s), just as the list below does. A null on either side
     * raises NullPointerException. Because the type is raw, it can be handed to a sort of any
     * element type, but elements that are not strings fail with ClassCastException at compare
     * time.
     */
    private static final Comparator caseInsensitiveOrder = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            // Compares character by character after case folding, so "united states" and "United
            // States" compare equal (0), and a shorter prefix such as "Niger" sorts before
            // "Nigeria".
            return a.compareToIgnoreCase(b);
        }
    };

    /**
     * Returns a newly allocated, mutable list on every call, so callers may sort, filter or remove
     * entries without affecting later calls. The cost is creating 230 Country objects each time,
     * because nothing is cached.
     */
    public static ArrayList<Country> buildCountryList() {
        // Starts at the default capacity, so the backing array grows several times while the 230
        // entries are added.
        ArrayList<Country> list = new ArrayList<Country>();
        // The first eight entries, India through Germany across the blank-line groups, sit ahead
        // of the alphabetical run and are not repeated in it. Any consumer that relies on list
        // position sees them first, and sorting by name would move them back into place.
        list.add(new Country("India", "IN", "91", "0"));

        // Every entry passes the same "0" as its fourth argument, so that value never tells one
        // country from another.
        list.add(new Country("Japan", "JP", "81", "0"));
        list.add(new Country("Italy", "IT", "39", "0"));
        list.add(new Country("France", "FR", "33", "0"));
        list.add(new Country("China", "CN", "86", "0"));
        list.add(new Country("Australia", "AU", "61", "0"));

        list.add(new Country("Austria", "AT", "43", "0"));
        list.add(new Country("Germany", "DE", "49", "0"));
        // From here to the end, names follow case-insensitive alphabetical order, which matches
        // caseInsensitiveOrder.
        list.add(new Country("Afghanistan", "AF", "93", "0"));
        list.add(new Country("Albania", "AL", "355", "0"));
        list.add(new Country("Algeria", "DZ", "213", "0"));
        // Dialing codes are strings of one to four digits. Four-digit codes that start with 1,
        // like "1684" here, overlap with the single-digit "1" used by Canada, Puerto Rico and the
        // United States. Matching a number such as 1684xxxxxxx by prefix therefore needs the
        // longest code tried first, or it resolves to "1".
        list.add(new Country("American Samoa", "AS", "1684", "0"));
        list.add(new Country("Andorra", "AD", "376", "0"));
        list.add(new Country("Angola", "AO", "244", "0"));
        list.add(new Country("Anguilla", "AI", "1264", "0"));
        // Antarctica and Norfolk Island both carry "672", one of several dialing codes shared by
        // more than one entry.
        list.add(new Country("Antarctica", "AQ", "672", "0"));
        list.add(new Country("Antigua and Barbuda", "AG", "1268", "0"));
        list.add(new Country("Argentina", "AR", "54", "0"));
        list.add(new Country("Armenia", "AM", "374", "0"));
        list.add(new Country("Aruba", "AW", "297", "0"));
        list.add(new Country("Azerbaijan", "AZ", "994", "0"));
        list.add(new Country("Bahamas", "BS", "1242", "0"));
        list.add(new Country("Bahrain", "BH", "973", "0"));
        list.add(new Country("Bangladesh", "BD", "880", "0"));
        list.add(new Country("Barbados", "BB", "1246", "0"));
        list.add(new Country("Belarus", "BY", "375", "0"));
        list.add(new Country("Belgium", "BE", "32", "0"));
        list.add(new Country("Belize", "BZ", "501", "0"));
        list.add(new Country("Benin", "BJ", "229", "0"));
        list.add(new Country("Bermuda", "BM", "1441", "0"));
        list.add(new Country("Bhutan", "BT", "975", "0"));
        list.add(new Country("Bolivia", "BO", "591", "0"));
        list.add(new Country("Bosnia and Herzegovina", "BA", "387", "0"));
        list.add(new Country("Botswana", "BW", "267", "0"));
        list.add(new Country("Brazil", "BR", "55", "0"));
        list.add(new Country("British Virgin Islands", "VG", "1284", "0"));
        list.add(new Country("Brunei", "BN", "673", "0"));
        list.add(new Country("Bulgaria", "BG", "359", "0"));
        list.add(new Country("Burkina Faso", "BF", "226", "0"));
        // The code "MM" for Burma, like "VG", "KH" and "ZA" elsewhere, shows that codes cannot be
        // derived from the first letters of the display name.
        list.add(new Country("Burma", "MM", "95", "0"));
        list.add(new Country("Burundi", "BI", "257", "0"));
        list.add(new Country("Cambodia", "KH", "855", "0"));
        list.add(new Country("Cameroon", "CM", "237", "0"));
        // Canada is one of three entries with dialing code "1". A lookup that returns the first
        // match picks Canada over Puerto Rico and the United States, because it appears earlier in
        // the list.
        list.add(new Country("Canada", "CA", "1", "0"));
        list.add(new Country("Cape Verde", "CV", "238", "0"));
        list.add(new Country("Cayman Islands", "KY", "1345", "0"));
        list.add(new Country("Central African Republic", "CF", "236", "0"));
        list.add(new Country("Chad", "TD", "235", "0"));
        list.add(new Country("Chile", "CL", "56", "0"));
        // Shares "61" with Australia, which is among the leading entries, so a first-match lookup
        // on "61" returns Australia.
        list.add(new Country("Christmas Island", "CX", "61", "0"));
        list.add(new Country("Colombia", "CO", "57", "0"));
        list.add(new Country("Comoros", "KM", "269", "0"));
        list.add(new Country("Cook Islands", "CK", "682", "0"));
        list.add(new Country("Costa Rica", "CR", "506", "0"));
        list.add(new Country("Croatia", "HR", "385", "0"));
        list.add(new Country("Cuba", "CU", "53", "0"));
        list.add(new Country("Cyprus", "CY", "357", "0"));
        list.add(new Country("Czech Republic", "CZ", "420", "0"));
        list.add(new Country("Democratic Republic of the Congo", "CD", "243", "0"));
        list.add(new Country("Denmark", "DK", "45", "0"));
        list.add(new Country("Djibouti", "DJ", "253", "0"));
        list.add(new Country("Dominica", "DM", "1767", "0"));
        list.add(new Country("Dominican Republic", "DO", "1809", "0"));
        list.add(new Country("Ecuador", "EC", "593", "0"));
        list.add(new Country("Egypt", "EG", "20", "0"));
        list.add(new Country("El Salvador", "SV", "503", "0"));
        list.add(new Country("Equatorial Guinea", "GQ", "240", "0"));
        list.add(new Country("Eritrea", "ER", "291", "0"));
        list.add(new Country("Estonia", "EE", "372", "0"));
        list.add(new Country("Ethiopia", "ET", "251", "0"));
        list.add(new Country("Falkland Islands", "FK", "500", "0"));
        list.add(new Country("Faroe Islands", "FO", "298", "0"));
        list.add(new Country("Fiji", "FJ", "679", "0"));
        list.add(new Country("Finland", "FI", "358", "0"));
        list.add(new Country("French Polynesia", "PF", "689", "0"));
        list.add(new Country("Gabon", "GA", "241", "0"));
        list.add(new Country("Gambia", "GM", "220", "0"));
        list.add(new Country("Georgia", "GE", "995", "0"));
        list.add(new Country("Ghana", "GH", "233", "0"));
        list.add(new Country("Gibraltar", "GI", "350", "0"));
        list.add(new Country("Greece", "GR", "30", "0"));
        list.add(new Country("Greenland", "GL", "299", "0"));
        list.add(new Country("Grenada", "GD", "1473", "0"));
        list.add(new Country("Guam", "GU", "1671", "0"));
        list.add(new Country("Guatemala", "GT", "502", "0"));
        list.add(new Country("Guinea", "GN", "224", "0"));
        list.add(new Country("Guinea-Bissau", "GW", "245", "0"));
        list.add(new Country("Guyana", "GY", "592", "0"));
        list.add(new Country("Haiti", "HT", "509", "0"));
        // Shares "39" with Italy, which comes earlier in the list and wins a first-match lookup.
        list.add(new Country("Holy See (Vatican City)", "VA", "39", "0"));
        list.add(new Country("Honduras", "HN", "504", "0"));
        list.add(new Country("Hong Kong", "HK", "852", "0"));
        list.add(new Country("Hungary", "HU", "36", "0"));
        list.add(new Country("Iceland", "IS", "354", "0"));
        list.add(new Country("Indonesia", "ID", "62", "0"));
        list.add(new Country("Iran", "IR", "98", "0"));
        list.add(new Country("Iraq", "IQ", "964", "0"));
        list.add(new Country("Ireland", "IE", "353", "0"));
        // Shares "44" with the United Kingdom. The Isle of Man is earlier in the list, so a
        // first-match lookup on "44" lands here rather than on the United Kingdom.
        list.add(new Country("Isle of Man", "IM", "44", "0"));
        list.add(new Country("Israel", "IL", "972", "0"));
        list.add(new Country("Ivory Coast", "CI", "225", "0"));
        list.add(new Country("Jamaica", "JM", "1876", "0"));
        list.add(new Country("Jordan", "JO", "962", "0"));
        // Kazakhstan and Russia both use "7", and Kazakhstan is reached first in list order.
        list.add(new Country("Kazakhstan", "KZ", "7", "0"));
        list.add(new Country("Kenya", "KE", "254", "0"));
        list.add(new Country("Kiribati", "KI", "686", "0"));
        list.add(new Country("Kuwait", "KW", "965", "0"));
        list.add(new Country("Kyrgyzstan", "KG", "996", "0"));
        list.add(new Country("Laos", "LA", "856", "0"));
        list.add(new Country("Latvia", "LV", "371", "0"));
        list.add(new Country("Lebanon", "LB", "961", "0"));
        list.add(new Country("Lesotho", "LS", "266", "0"));
        list.add(new Country("Liberia", "LR", "231", "0"));
        list.add(new Country("Libya", "LY", "218", "0"));
        list.add(new Country("Liechtenstein", "LI", "423", "0"));
        list.add(new Country("Lithuania", "LT", "370", "0"));
        list.add(new Country("Luxembourg", "LU", "352", "0"));
        list.add(new Country("Macau", "MO", "853", "0"));
        list.add(new Country("Macedonia", "MK", "389", "0"));
        list.add(new Country("Madagascar", "MG", "261", "0"));
        list.add(new Country("Malawi", "MW", "265", "0"));
        list.add(new Country("Malaysia", "MY", "60", "0"));
        list.add(new Country("Maldives", "MV", "960", "0"));
        list.add(new Country("Mali", "ML", "223", "0"));
        list.add(new Country("Malta", "MT", "356", "0"));
        list.add(new Country("Marshall Islands", "MH", "692", "0"));
        list.add(new Country("Mauritania", "MR", "222", "0"));
        list.add(new Country("Mauritius", "MU", "230", "0"));
        list.add(new Country("Mayotte", "YT", "262", "0"));
        list.add(new Country("Mexico", "MX", "52", "0"));
        list.add(new Country("Micronesia", "FM", "691", "0"));
        list.add(new Country("Moldova", "MD", "373", "0"));
        list.add(new Country("Monaco", "MC", "377", "0"));
        list.add(new Country("Mongolia", "MN", "976", "0"));
        list.add(new Country("Montenegro", "ME", "382", "0"));
        list.add(new Country("Montserrat", "MS", "1664", "0"));
        list.add(new Country("Morocco", "MA", "212", "0"));
        list.add(new Country("Mozambique", "MZ", "258", "0"));
        list.add(new Country("Namibia", "NA", "264", "0"));
        list.add(new Country("Nauru", "NR", "674", "0"));
        list.add(new Country("Nepal", "NP", "977", "0"));
        list.add(new Country("Netherlands", "NL", "31", "0"));
        list.add(new Country("Netherlands Antilles", "AN", "599", "0"));
        list.add(new Country("New Caledonia", "NC", "687", "0"));
        list.add(new Country("New Zealand", "NZ", "64", "0"));
        list.add(new Country("Nicaragua", "NI", "505", "0"));
        list.add(new Country("Niger", "NE", "227", "0"));
        list.add(new Country("Nigeria", "NG", "234", "0"));
        list.add(new Country("Niue", "NU", "683", "0"));
        // Second holder of "672", after Antarctica, so a first-match lookup on that code returns
        // Antarctica.
        list.add(new Country("Norfolk Island", "NF", "672", "0"));
        list.add(new Country("North Korea", "KP", "850", "0"));
        list.add(new Country("Northern Mariana Islands", "MP", "1670", "0"));
        list.add(new Country("Norway", "NO", "47", "0"));
        list.add(new Country("Oman", "OM", "968", "0"));
        list.add(new Country("Pakistan", "PK", "92", "0"));
        list.add(new Country("Palau", "PW", "680", "0"));
        list.add(new Country("Panama", "PA", "507", "0"));
        list.add(new Country("Papua New Guinea", "PG", "675", "0"));
        list.add(new Country("Paraguay", "PY", "595", "0"));
        list.add(new Country("Peru", "PE", "51", "0"));
        list.add(new Country("Philippines", "PH", "63", "0"));
        list.add(new Country("Pitcairn Islands", "PN", "870", "0"));
        list.add(new Country("Poland", "PL", "48", "0"));
        list.add(new Country("Portugal", "PT", "351", "0"));
        // Shares "1" with Canada and the United States, and sits between them in list order.
        list.add(new Country("Puerto Rico", "PR", "1", "0"));
        list.add(new Country("Qatar", "QA", "974", "0"));
        list.add(new Country("Republic of the Congo", "CG", "242", "0"));
        list.add(new Country("Romania", "RO", "40", "0"));
        // Second holder of "7", so a lookup that takes the first match never returns Russia for
        // that code.
        list.add(new Country("Russia", "RU", "7", "0"));
        list.add(new Country("Rwanda", "RW", "250", "0"));
        list.add(new Country("Saint Barthelemy", "BL", "590", "0"));
        list.add(new Country("Saint Helena", "SH", "290", "0"));
        list.add(new Country("Saint Kitts and Nevis", "KN", "1869", "0"));
        list.add(new Country("Saint Lucia", "LC", "1758", "0"));
        list.add(new Country("Saint Martin", "MF", "1599", "0"));
        list.add(new Country("Saint Pierre and Miquelon", "PM", "508", "0"));
        list.add(new Country("Saint Vincent and the Grenadines", "VC", "1784", "0"));
        list.add(new Country("Samoa", "WS", "685", "0"));
        list.add(new Country("San Marino", "SM", "378", "0"));
        list.add(new Country("Sao Tome and Principe", "ST", "239", "0"));
        list.add(new Country("Saudi Arabia", "SA", "966", "0"));
        list.add(new Country("Senegal", "SN", "221", "0"));
        list.add(new Country("Serbia", "RS", "381", "0"));
        list.add(new Country("Seychelles", "SC", "248", "0"));
        list.add(new Country("Sierra Leone", "SL", "232", "0"));
        list.add(new Country("Singapore", "SG", "65", "0"));
        list.add(new Country("Slovakia", "SK", "421", "0"));
        list.add(new Country("Slovenia", "SI", "386", "0"));
        list.add(new Country("Solomon Islands", "SB", "677", "0"));
        list.add(new Country("Somalia", "SO", "252", "0"));
        list.add(new Country("South Africa", "ZA", "27", "0"));
        list.add(new Country("South Korea", "KR", "82", "0"));
        list.add(new Country("Spain", "ES", "34", "0"));
        list.add(new Country("Sri Lanka", "LK", "94", "0"));
        list.add(new Country("Sudan", "SD", "249", "0"));
        list.add(new Country("Suriname", "SR", "597", "0"));
        list.add(new Country("Swaziland", "SZ", "268", "0"));
        list.add(new Country("Sweden", "SE", "46", "0"));
        list.add(new Country("Switzerland", "CH", "41", "0"));
        list.add(new Country("Syria", "SY", "963", "0"));
        list.add(new Country("Taiwan", "TW", "886", "0"));
        list.add(new Country("Tajikistan", "TJ", "992", "0"));
        list.add(new Country("Tanzania", "TZ", "255", "0"));
        list.add(new Country("Thailand", "TH", "66", "0"));
        list.add(new Country("Timor-Leste", "TL", "670", "0"));
        list.add(new Country("Togo", "TG", "228", "0"));
        list.add(new Country("Tokelau", "TK", "690", "0"));
        list.add(new Country("Tonga", "TO", "676", "0"));
        list.add(new Country("Trinidad and Tobago", "TT", "1868", "0"));
        list.add(new Country("Tunisia", "TN", "216", "0"));
        list.add(new Country("Turkey", "TR", "90", "0"));
        list.add(new Country("Turkmenistan", "TM", "993", "0"));
        list.add(new Country("Turks and Caicos Islands", "TC", "1649", "0"));
        list.add(new Country("Tuvalu", "TV", "688", "0"));
        list.add(new Country("Uganda", "UG", "256", "0"));
        list.add(new Country("Ukraine", "UA", "380", "0"));
        list.add(new Country("United Arab Emirates", "AE", "971", "0"));
        // The code here is "GB", not the initials of the display name, so a code lookup must use
        // "GB".
        list.add(new Country("United Kingdom", "GB", "44", "0"));
        // Last of the three "1" entries, so it is never the first match for "1" in list order.
        list.add(new Country("United States", "US", "1", "0"));
        list.add(new Country("Uruguay", "UY", "598", "0"));
        list.add(new Country("US Virgin Islands", "VI", "1340", "0"));
        list.add(new Country("Uzbekistan", "UZ", "998", "0"));
        list.add(new Country("Vanuatu", "VU", "678", "0"));
        list.add(new Country("Venezuela", "VE", "58", "0"));
        list.add(new Country("Vietnam", "VN", "84", "0"));
        list.add(new Country("Wallis and Futuna", "WF", "681", "0"));
        // Listed under the name West Bank with code "PS", another case where the two-letter code
        // does not follow the name.
        list.add(new Country("West Bank", "PS", "970", "0"));
        list.add(new Country("Yemen", "YE", "967", "0"));
        list.add(new Country("Zambia", "ZM", "260", "0"));
        list.add(new Country("Zimbabwe", "ZW", "263", "0"));

        // Hands the caller sole ownership of the list, since no field or cache keeps a reference
        // to it.
        return list;
    }

}

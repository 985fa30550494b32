package com.bratavio.core;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Builds the list of countries with their ISO codes and dialing codes.
 **/

public class CountryCodes {

    /**
     * Orders strings by compareToIgnoreCase, so "US Virgin Islands" sorts after "Uruguay" because
     * 's' follows 'r' once case is ignored. A null argument throws NullPointerException.
     */
    private static final Comparator caseInsensitiveOrder = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            return a.compareToIgnoreCase(b);
        }
    };

    /**
     * Each call builds and returns a new list of 230 entries, so a caller may sort or edit its
     * copy without affecting later calls. The arguments are name, ISO code, dialing code, then
     * "0", which is the same for every entry. Dialing codes are strings without a leading plus
     * sign.
     */
    public static ArrayList<ServiceInfo2> buildCountryList() {
        ArrayList<ServiceInfo2> list = new ArrayList<ServiceInfo2>();
        // India is added first, ahead of every other entry. The list keeps insertion order, so a
        // caller that shows it as built sees India at the top.
        list.add(new ServiceInfo2("India", "IN", "91", "0"));

        // This group and the next are not alphabetical. Anyone who needs sorted output must sort
        // the returned list, because the builder does not.
        list.add(new ServiceInfo2("Japan", "JP", "81", "0"));
        list.add(new ServiceInfo2("Italy", "IT", "39", "0"));
        list.add(new ServiceInfo2("France", "FR", "33", "0"));
        list.add(new ServiceInfo2("China", "CN", "86", "0"));
        list.add(new ServiceInfo2("Australia", "AU", "61", "0"));

        // Austria and Germany come before the alphabetical run that starts at Afghanistan. Each of
        // these three countries appears once in the whole list.
        list.add(new ServiceInfo2("Austria", "AT", "43", "0"));
        list.add(new ServiceInfo2("Germany", "DE", "49", "0"));
        list.add(new ServiceInfo2("Afghanistan", "AF", "93", "0"));
        list.add(new ServiceInfo2("Albania", "AL", "355", "0"));
        list.add(new ServiceInfo2("Algeria", "DZ", "213", "0"));
        // North American Numbering Plan members join country code 1 with their area code in one
        // string. For example, "1684" is 1 followed by area code 684. A prefix match on "1"
        // therefore also catches these entries.
        list.add(new ServiceInfo2("American Samoa", "AS", "1684", "0"));
        list.add(new ServiceInfo2("Andorra", "AD", "376", "0"));
        list.add(new ServiceInfo2("Angola", "AO", "244", "0"));
        list.add(new ServiceInfo2("Anguilla", "AI", "1264", "0"));
        list.add(new ServiceInfo2("Antarctica", "AQ", "672", "0"));
        list.add(new ServiceInfo2("Antigua and Barbuda", "AG", "1268", "0"));
        list.add(new ServiceInfo2("Argentina", "AR", "54", "0"));
        list.add(new ServiceInfo2("Armenia", "AM", "374", "0"));
        list.add(new ServiceInfo2("Aruba", "AW", "297", "0"));
        list.add(new ServiceInfo2("Azerbaijan", "AZ", "994", "0"));
        list.add(new ServiceInfo2("Bahamas", "BS", "1242", "0"));
        list.add(new ServiceInfo2("Bahrain", "BH", "973", "0"));
        list.add(new ServiceInfo2("Bangladesh", "BD", "880", "0"));
        list.add(new ServiceInfo2("Barbados", "BB", "1246", "0"));
        list.add(new ServiceInfo2("Belarus", "BY", "375", "0"));
        list.add(new ServiceInfo2("Belgium", "BE", "32", "0"));
        list.add(new ServiceInfo2("Belize", "BZ", "501", "0"));
        list.add(new ServiceInfo2("Benin", "BJ", "229", "0"));
        list.add(new ServiceInfo2("Bermuda", "BM", "1441", "0"));
        list.add(new ServiceInfo2("Bhutan", "BT", "975", "0"));
        list.add(new ServiceInfo2("Bolivia", "BO", "591", "0"));
        list.add(new ServiceInfo2("Bosnia and Herzegovina", "BA", "387", "0"));
        list.add(new ServiceInfo2("Botswana", "BW", "267", "0"));
        list.add(new ServiceInfo2("Brazil", "BR", "55", "0"));
        list.add(new ServiceInfo2("British Virgin Islands", "VG", "1284", "0"));
        list.add(new ServiceInfo2("Brunei", "BN", "673", "0"));
        list.add(new ServiceInfo2("Bulgaria", "BG", "359", "0"));
        list.add(new ServiceInfo2("Burkina Faso", "BF", "226", "0"));
        list.add(new ServiceInfo2("Burma", "MM", "95", "0"));
        list.add(new ServiceInfo2("Burundi", "BI", "257", "0"));
        list.add(new ServiceInfo2("Cambodia", "KH", "855", "0"));
        list.add(new ServiceInfo2("Cameroon", "CM", "237", "0"));
        // Canada, Puerto Rico and United States all use "1", so a dialing code is not a unique key
        // here. Looking up by code can return any of them.
        list.add(new ServiceInfo2("Canada", "CA", "1", "0"));
        list.add(new ServiceInfo2("Cape Verde", "CV", "238", "0"));
        list.add(new ServiceInfo2("Cayman Islands", "KY", "1345", "0"));
        list.add(new ServiceInfo2("Central African Republic", "CF", "236", "0"));
        list.add(new ServiceInfo2("Chad", "TD", "235", "0"));
        list.add(new ServiceInfo2("Chile", "CL", "56", "0"));
        // Christmas Island shares "61" with Australia.
        list.add(new ServiceInfo2("Christmas Island", "CX", "61", "0"));
        list.add(new ServiceInfo2("Colombia", "CO", "57", "0"));
        list.add(new ServiceInfo2("Comoros", "KM", "269", "0"));
        list.add(new ServiceInfo2("Cook Islands", "CK", "682", "0"));
        list.add(new ServiceInfo2("Costa Rica", "CR", "506", "0"));
        list.add(new ServiceInfo2("Croatia", "HR", "385", "0"));
        list.add(new ServiceInfo2("Cuba", "CU", "53", "0"));
        list.add(new ServiceInfo2("Cyprus", "CY", "357", "0"));
        list.add(new ServiceInfo2("Czech Republic", "CZ", "420", "0"));
        list.add(new ServiceInfo2("Democratic Republic of the Congo", "CD", "243", "0"));
        list.add(new ServiceInfo2("Denmark", "DK", "45", "0"));
        list.add(new ServiceInfo2("Djibouti", "DJ", "353", "0"));
        list.add(new ServiceInfo2("Dominica", "DM", "1767", "0"));
        list.add(new ServiceInfo2("Dominican Republic", "DO", "1809", "0"));
        list.add(new ServiceInfo2("Ecuador", "EU", "593", "0"));
        list.add(new ServiceInfo2("Egypt", "EG", "20", "0"));
        list.add(new ServiceInfo2("El Salvador", "SV", "503", "0"));
        list.add(new ServiceInfo2("Equatorial Guinea", "GQ", "240", "0"));
        list.add(new ServiceInfo2("Eritrea", "ER", "291", "0"));
        list.add(new ServiceInfo2("Estonia", "EE", "372", "0"));
        list.add(new ServiceInfo2("Ethiopia", "ET", "251", "0"));
        list.add(new ServiceInfo2("Falkland Islands", "FK", "500", "0"));
        list.add(new ServiceInfo2("Faroe Islands", "FO", "298", "0"));
        list.add(new ServiceInfo2("Fiji", "FJ", "679", "0"));
        list.add(new ServiceInfo2("Finland", "FI", "358", "0"));
        list.add(new ServiceInfo2("French Polynesia", "PF", "689", "0"));
        list.add(new ServiceInfo2("Gabon", "GA", "241", "0"));
        list.add(new ServiceInfo2("Gambia", "GM", "220", "0"));
        list.add(new ServiceInfo2("Georgia", "GE", "995", "0"));
        list.add(new ServiceInfo2("Ghana", "GH", "233", "0"));
        list.add(new ServiceInfo2("Gibraltar", "GI", "350", "0"));
        list.add(new ServiceInfo2("Greece", "GR", "30", "0"));
        list.add(new ServiceInfo2("Greenland", "GL", "299", "0"));
        list.add(new ServiceInfo2("Grenada", "GD", "1473", "0"));
        list.add(new ServiceInfo2("Guam", "GU", "1671", "0"));
        list.add(new ServiceInfo2("Guatemala", "GT", "502", "0"));
        list.add(new ServiceInfo2("Guinea", "GN", "224", "0"));
        list.add(new ServiceInfo2("Guinea-Bissau", "GW", "245", "0"));
        list.add(new ServiceInfo2("Guyana", "GY", "592", "0"));
        list.add(new ServiceInfo2("Haiti", "HT", "509", "0"));
        // The Vatican shares "39" with Italy.
        list.add(new ServiceInfo2("Holy See (Vatican City)", "VA", "39", "0"));
        list.add(new ServiceInfo2("Honduras", "HN", "504", "0"));
        list.add(new ServiceInfo2("Hong Kong", "HK", "852", "0"));
        list.add(new ServiceInfo2("Hungary", "HU", "36", "0"));
        list.add(new ServiceInfo2("Iceland", "IS", "354", "0"));
        list.add(new ServiceInfo2("Indonesia", "ID", "62", "0"));
        list.add(new ServiceInfo2("Iran", "IR", "98", "0"));
        list.add(new ServiceInfo2("Iraq", "IQ", "964", "0"));
        list.add(new ServiceInfo2("Ireland", "IE", "353", "0"));
        // The Isle of Man shares "44" with the United Kingdom.
        list.add(new ServiceInfo2("Isle of Man", "IM", "44", "0"));
        list.add(new ServiceInfo2("Israel", "IL", "972", "0"));
        list.add(new ServiceInfo2("Ivory Coast", "CI", "225", "0"));
        list.add(new ServiceInfo2("Jamaica", "JM", "1876", "0"));
        list.add(new ServiceInfo2("Jordan", "JO", "962", "0"));
        // Kazakhstan shares "7" with Russia.
        list.add(new ServiceInfo2("Kazakhstan", "KZ", "7", "0"));
        list.add(new ServiceInfo2("Kenya", "KE", "254", "0"));
        list.add(new ServiceInfo2("Kiribati", "KI", "686", "0"));
        list.add(new ServiceInfo2("Kuwait", "KW", "965", "0"));
        list.add(new ServiceInfo2("Kyrgyzstan", "KG", "996", "0"));
        list.add(new ServiceInfo2("Laos", "LA", "856", "0"));
        list.add(new ServiceInfo2("Latvia", "LV", "371", "0"));
        list.add(new ServiceInfo2("Lebanon", "LB", "961", "0"));
        list.add(new ServiceInfo2("Lesotho", "LS", "266", "0"));
        list.add(new ServiceInfo2("Liberia", "LR", "231", "0"));
        list.add(new ServiceInfo2("Libya", "LY", "218", "0"));
        list.add(new ServiceInfo2("Liechtenstein", "LI", "423", "0"));
        list.add(new ServiceInfo2("Lithuania", "LT", "370", "0"));
        list.add(new ServiceInfo2("Luxembourg", "LU", "352", "0"));
        list.add(new ServiceInfo2("Macau", "MO", "853", "0"));
        list.add(new ServiceInfo2("Macedonia", "MK", "389", "0"));
        list.add(new ServiceInfo2("Madagascar", "MG", "261", "0"));
        list.add(new ServiceInfo2("Malawi", "MW", "265", "0"));
        list.add(new ServiceInfo2("Malaysia", "MY", "60", "0"));
        list.add(new ServiceInfo2("Maldives", "MV", "960", "0"));
        list.add(new ServiceInfo2("Mali", "ML", "223", "0"));
        list.add(new ServiceInfo2("Malta", "MT", "356", "0"));
        list.add(new ServiceInfo2("Marshall Islands", "MH", "692", "0"));
        list.add(new ServiceInfo2("Mauritania", "MR", "222", "0"));
        list.add(new ServiceInfo2("Mauritius", "MU", "230", "0"));
        list.add(new ServiceInfo2("Mayotte", "YT", "262", "0"));
        list.add(new ServiceInfo2("Mexico", "MX", "52", "0"));
        list.add(new ServiceInfo2("Micronesia", "FM", "691", "0"));
        list.add(new ServiceInfo2("Moldova", "MD", "373", "0"));
        list.add(new ServiceInfo2("Monaco", "MC", "377", "0"));
        list.add(new ServiceInfo2("Mongolia", "MO", "976", "0"));
        list.add(new ServiceInfo2("Montenegro", "ME", "382", "0"));
        list.add(new ServiceInfo2("Montserrat", "MS", "1664", "0"));
        list.add(new ServiceInfo2("Morocco", "MA", "212", "0"));
        list.add(new ServiceInfo2("Mozambique", "MZ", "258", "0"));
        list.add(new ServiceInfo2("Namibia", "NA", "264", "0"));
        list.add(new ServiceInfo2("Nauru", "NR", "674", "0"));
        list.add(new ServiceInfo2("Nepal", "NP", "977", "0"));
        list.add(new ServiceInfo2("Netherlands", "NL", "31", "0"));
        list.add(new ServiceInfo2("Netherlands Antilles", "AN", "599", "0"));
        list.add(new ServiceInfo2("New Caledonia", "NC", "687", "0"));
        list.add(new ServiceInfo2("New Zealand", "NZ", "64", "0"));
        list.add(new ServiceInfo2("Nicaragua", "NI", "505", "0"));
        list.add(new ServiceInfo2("Niger", "NE", "227", "0"));
        list.add(new ServiceInfo2("Nigeria", "NG", "234", "0"));
        list.add(new ServiceInfo2("Niue", "NU", "683", "0"));
        // Norfolk Island shares "672" with Antarctica.
        list.add(new ServiceInfo2("Norfolk Island", "NF", "672", "0"));
        list.add(new ServiceInfo2("North Korea", "KP", "850", "0"));
        list.add(new ServiceInfo2("Northern Mariana Islands", "MP", "1670", "0"));
        list.add(new ServiceInfo2("Norway", "NO", "47", "0"));
        list.add(new ServiceInfo2("Oman", "OM", "968", "0"));
        list.add(new ServiceInfo2("Pakistan", "PK", "92", "0"));
        list.add(new ServiceInfo2("Palau", "PW", "680", "0"));
        list.add(new ServiceInfo2("Panama", "PA", "507", "0"));
        list.add(new ServiceInfo2("Papua New Guinea", "PG", "675", "0"));
        list.add(new ServiceInfo2("Paraguay", "PY", "595", "0"));
        list.add(new ServiceInfo2("Peru", "PE", "51", "0"));
        list.add(new ServiceInfo2("Philippines", "PH", "63", "0"));
        list.add(new ServiceInfo2("Pitcairn Islands", "PN", "870", "0"));
        list.add(new ServiceInfo2("Poland", "PL", "48", "0"));
        list.add(new ServiceInfo2("Portugal", "PT", "351", "0"));
        list.add(new ServiceInfo2("Puerto Rico", "PR", "1", "0"));
        list.add(new ServiceInfo2("Qatar", "QA", "974", "0"));
        list.add(new ServiceInfo2("Republic of the Congo", "CG", "242", "0"));
        list.add(new ServiceInfo2("Romania", "RO", "40", "0"));
        list.add(new ServiceInfo2("Russia", "RU", "7", "0"));
        list.add(new ServiceInfo2("Rwanda", "RW", "250", "0"));
        list.add(new ServiceInfo2("Saint Barthelemy", "BL", "590", "0"));
        list.add(new ServiceInfo2("Saint Helena", "SH", "290", "0"));
        list.add(new ServiceInfo2("Saint Kitts and Nevis", "KN", "1869", "0"));
        list.add(new ServiceInfo2("Saint Lucia", "LC", "1758", "0"));
        list.add(new ServiceInfo2("Saint Martin", "MF", "1599", "0"));
        list.add(new ServiceInfo2("Saint Pierre and Miquelon", "PM", "508", "0"));
        list.add(new ServiceInfo2("Saint Vincent and the Grenadines", "VC", "1784", "0"));
        list.add(new ServiceInfo2("Samoa", "WS", "685", "0"));
        list.add(new ServiceInfo2("San Marino", "SM", "378", "0"));
        list.add(new ServiceInfo2("Sao Tome and Principe", "ST", "239", "0"));
        list.add(new ServiceInfo2("Saudi Arabia", "SA", "966", "0"));
        list.add(new ServiceInfo2("Senegal", "SN", "221", "0"));
        list.add(new ServiceInfo2("Serbia", "RS", "381", "0"));
        list.add(new ServiceInfo2("Seychelles", "SC", "248", "0"));
        list.add(new ServiceInfo2("Sierra Leone", "SL", "232", "0"));
        list.add(new ServiceInfo2("Singapore", "SG", "65", "0"));
        list.add(new ServiceInfo2("Slovakia", "SK", "421", "0"));
        list.add(new ServiceInfo2("Slovenia", "SI", "386", "0"));
        list.add(new ServiceInfo2("Solomon Islands", "SB", "677", "0"));
        list.add(new ServiceInfo2("Somalia", "SO", "252", "0"));
        list.add(new ServiceInfo2("South Africa", "ZA", "27", "0"));
        list.add(new ServiceInfo2("South Korea", "KR", "82", "0"));
        list.add(new ServiceInfo2("Spain", "ES", "34", "0"));
        list.add(new ServiceInfo2("Sri Lanka", "LK", "94", "0"));
        list.add(new ServiceInfo2("Sudan", "SD", "249", "0"));
        list.add(new ServiceInfo2("Suriname", "SR", "597", "0"));
        list.add(new ServiceInfo2("Swaziland", "SZ", "268", "0"));
        list.add(new ServiceInfo2("Sweden", "SE", "46", "0"));
        list.add(new ServiceInfo2("Switzerland", "CH", "41", "0"));
        list.add(new ServiceInfo2("Syria", "SY", "963", "0"));
        list.add(new ServiceInfo2("Taiwan", "TW", "886", "0"));
        list.add(new ServiceInfo2("Tajikistan", "TJ", "992", "0"));
        list.add(new ServiceInfo2("Tanzania", "TZ", "255", "0"));
        list.add(new ServiceInfo2("Thailand", "TH", "66", "0"));
        list.add(new ServiceInfo2("Timor-Leste", "TL", "670", "0"));
        list.add(new ServiceInfo2("Togo", "TG", "228", "0"));
        list.add(new ServiceInfo2("Tokelau", "TK", "690", "0"));
        list.add(new ServiceInfo2("Tonga", "TO", "676", "0"));
        list.add(new ServiceInfo2("Trinidad and Tobago", "TT", "1868", "0"));
        list.add(new ServiceInfo2("Tunisia", "TN", "216", "0"));
        list.add(new ServiceInfo2("Turkey", "TR", "90", "0"));
        list.add(new ServiceInfo2("Turkmenistan", "TM", "993", "0"));
        list.add(new ServiceInfo2("Turks and Caicos Islands", "TC", "1649", "0"));
        list.add(new ServiceInfo2("Tuvalu", "TV", "688", "0"));
        list.add(new ServiceInfo2("Uganda", "UG", "256", "0"));
        list.add(new ServiceInfo2("Ukraine", "UA", "380", "0"));
        list.add(new ServiceInfo2("United Arab Emirates", "AE", "971", "0"));
        list.add(new ServiceInfo2("United Kingdom", "GB", "44", "0"));
        list.add(new ServiceInfo2("United States", "US", "1", "0"));
        list.add(new ServiceInfo2("Uruguay", "UY", "598", "0"));
        // This entry follows Uruguay because the alphabetical run uses case-insensitive order.
        list.add(new ServiceInfo2("US Virgin Islands", "VI", "1340", "0"));
        list.add(new ServiceInfo2("Uzbekistan", "UZ", "998", "0"));
        list.add(new ServiceInfo2("Vanuatu", "VU", "678", "0"));
        list.add(new ServiceInfo2("Venezuela", "VE", "58", "0"));
        list.add(new ServiceInfo2("Vietnam", "VN", "84", "0"));
        list.add(new ServiceInfo2("Wallis and Futuna", "WF", "681", "0"));
        list.add(new ServiceInfo2("West Bank", "WF", "970", "0"));
        list.add(new ServiceInfo2("Yemen", "YE", "967", "0"));
        list.add(new ServiceInfo2("Zambia", "ZM", "260", "0"));
        list.add(new ServiceInfo2("Zimbabwe", "ZW", "263", "0"));

        // The caller owns the returned list. Nothing else keeps a reference to it.
        return list;
    }

}

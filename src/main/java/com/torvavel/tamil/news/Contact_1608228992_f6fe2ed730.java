/*
 * Shows a contact screen whose entries all come from string resources: a title, up to four phone
 * numbers, an email, a website, an address and a description. An empty string hides the matching
 * row. onCreate reads each resource, reveals only the rows that have text, and shows a separator
 * only between groups that are both present. It wires each row's click to an IntentUtils call,
 * with the website open guarded by a toast. The options menu's add-contact item builds a contacts
 * insert Intent from the same resources, mapping labels to phone types through nextPhoneKey,
 * nextPhoneTypeKey and phoneTypeFromLabel, and onToolbarSwatchReady later tints the row icons with
 * the toolbar's vibrant color.
 */
package com.torvavel.tamil.news;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class Contact_1608228992_f6fe2ed730 extends AndromoActivity {

    /**
     * Starts at -1 from the constructor as a not-yet-resolved marker; onCreate replaces it with
     * ThemeHelper.getThemeColor only while it still holds -1.
     */
    int themeColor;

    /**
     * Static, so one checker is shared by every instance; isParentReachable asks it whether the
     * "material" theme is active.
     */
    private static AndromoActivity.ThemeChecker themeChecker = new AndromoActivity.ThemeChecker();
    private int swatchColor = -1;
    private MenuItem addContactMenuItem;

    public Contact_1608228992_f6fe2ed730() {
        themeColor = -1;
    }

    /**
     * Steps through the three contacts-insert phone extras in order: "" gives PHONE, PHONE gives
     * SECONDARY_PHONE, and SECONDARY_PHONE or any other key gives TERTIARY_PHONE.
     * onOptionsItemSelected starts from "" and feeds each result back in, so the first phone added
     * gets PHONE, the second SECONDARY_PHONE and the third TERTIARY_PHONE. The key must not be
     * null, since equals is called on it.
     */
    private static String nextPhoneKey( String key ) {

        if ( key.equals( "" ) )
            return ContactsContract.Intents.Insert.PHONE;

        if ( key.equals( ContactsContract.Intents.Insert.PHONE ) )
            return ContactsContract.Intents.Insert.SECONDARY_PHONE;
        if ( key.equals( ContactsContract.Intents.Insert.SECONDARY_PHONE ) )
            return ContactsContract.Intents.Insert.TERTIARY_PHONE;

        return ContactsContract.Intents.Insert.TERTIARY_PHONE;
    }

    /**
     * Same chain as nextPhoneKey but over the matching type extras; the caller advances both
     * together so a number and its type always land in the same slot.
     */
    private static String nextPhoneTypeKey( String key ) {

        if ( key.equals( "" ) )
            return ContactsContract.Intents.Insert.PHONE_TYPE;

        if ( key.equals( ContactsContract.Intents.Insert.PHONE_TYPE ) )
            return ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE;
        if ( key.equals( ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE ) )
            return ContactsContract.Intents.Insert.TERTIARY_PHONE_TYPE;

        return ContactsContract.Intents.Insert.TERTIARY_PHONE_TYPE;
    }

    /**
     * Compares the label with the localized work, home, mobile and fax strings and returns the
     * matching contact phone type, fax mapping to TYPE_FAX_WORK, while an empty label also counts
     * as work. Any other label returns 0, which the caller treats as no known type and then passes
     * the label text itself as the type extra.
     */
    private int phoneTypeFromLabel( String label ) {

        if ( label.equals( getString( R.string.contact_us_phone_label_work ) ) )
            return ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
        else if ( label.equals( getString( R.string.contact_us_phone_label_home ) ) )
            return ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
        else if ( label.equals( getString( R.string.contact_us_phone_label_mobile ) ) )
            return ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
        else if ( label.equals( getString( R.string.contact_us_phone_label_fax ) ) )
            return ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK;
        else if ( label.equals( "" ) )
            return ContactsContract.CommonDataKinds.Phone.TYPE_WORK;

        return 0;
    }

    @Override
    protected String getActivityTitleForAnalytics() {

        // Uses the same activity title resource that onCreate puts in the toolbar.
        return getString( R.string.Contact_1608228992_f6fe2ed730_activity_title );
    }

    @Override
    protected String getActivityTypeForAnalytics() {

        return "Contact";
    }

    @Override
    protected boolean getHandleCustomWindowColor() {

        return false;
    }

    /**
     * Parent class names are read from the activity_000_classes array resource.
     */
    @Override
    public String[] getParentClassNamesArray() {

        return getResources().getStringArray( R.array.activity_000_classes );
    }

    @Override
    protected boolean isDetailActivity() {

        return false;
    }

    @Override
    protected boolean isParentReachable() {

        // The parent is reachable only while themeChecker reports the "material" theme for this
        // activity.
        return themeChecker.isTheme( this, "material" );
    }

    @Override
    protected boolean isToolbarEnabled() {

        return true;
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {

        super.onCreate( savedInstanceState );

        // Resolves the theme color only if it is still the -1 marker, so a value already set is
        // kept.
        if ( themeColor == -1 )
            themeColor = ThemeHelper.getThemeColor( this );

        setToolbarTitle( R.string.Contact_1608228992_f6fe2ed730_activity_title );

        RelativeLayout relativeLayout;
        TextView textView;
        View divider;
        String label;

        // Set the title
        final String title = getString( R.string.Contact_1608228992_f6fe2ed730_title );
        boolean setTitle = true;
        // An empty title resource skips the title view entirely, leaving its visibility as the
        // layout defines it.
        if ( title.equals( "" ) ) {

            setTitle = false;
        }
        if ( setTitle ) {

            textView = findViewById( R.id.title );
            if ( textView != null ) {

                textView.setText( title );
                textView.setVisibility( View.VISIBLE );
            }
        }

        // Set the phone numbers, email, website and address/location information
        final String phone1 = getString( R.string.Contact_1608228992_f6fe2ed730_phone1 );
        final String phone2 = getString( R.string.Contact_1608228992_f6fe2ed730_phone2 );
        final String phone3 = getString( R.string.Contact_1608228992_f6fe2ed730_phone3 );
        final String phone4 = getString( R.string.Contact_1608228992_f6fe2ed730_phone4 );
        final String email = getString( R.string.Contact_1608228992_f6fe2ed730_email );
        final String website = getString( R.string.Contact_1608228992_f6fe2ed730_website_url );
        final String addressText = getString( R.string.Contact_1608228992_f6fe2ed730_address_text );
        final String description = getString( R.string.Contact_1608228992_f6fe2ed730_description );

        // Each entry is shown only when its resource string is non-empty. These flags are read
        // again below to decide icons and separators, so all of them must be computed before any
        // row is filled in.
        boolean setPhone1 = true;
        boolean setPhone2 = true;
        boolean setPhone3 = true;
        boolean setPhone4 = true;
        boolean setEmail = true;
        boolean setWebsite = true;
        boolean setAddress = true;
        boolean setDescription = true;

        if ( phone1.equals( "" ) ) {

            setPhone1 = false;
        }
        if ( phone2.equals( "" ) ) {

            setPhone2 = false;
        }
        if ( phone3.equals( "" ) ) {

            setPhone3 = false;
        }
        if ( phone4.equals( "" ) ) {

            setPhone4 = false;
        }
        if ( email.equals( "" ) ) {

            setEmail = false;
        }
        if ( website.equals( "" ) ) {

            setWebsite = false;
        }
        if ( addressText.equals( "" ) ) {

            setAddress = false;
        }
        if ( description.equals( "" ) ) {

            setDescription = false;
        }

        if ( setPhone1 ) {

            relativeLayout = findViewById( R.id.phone1Layout );
            TextView phone1TextView = findViewById( R.id.phone1 );
            TextView phone1LabelTextView = findViewById( R.id.phone1Label );
            findViewById( R.id.phone1Icon );
            if ( relativeLayout != null ) {

                relativeLayout.setVisibility( View.VISIBLE );
                if ( phone1TextView != null )
                    phone1TextView.setText( phone1 );
                label = getString( R.string.Contact_1608228992_f6fe2ed730_phone1_label );
                if ( phone1LabelTextView != null )
                    phone1LabelTextView.setText( label );
                // The whole row is clickable, not just the number text; a tap passes the captured
                // phone1 to IntentUtils.dialNumber.
                relativeLayout.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {

                        IntentUtils.dialNumber( Contact_1608228992_f6fe2ed730.this, phone1 );
                    }
                } );
            }
        }
        if ( setPhone2 ) {

            relativeLayout = findViewById( R.id.phone2Layout );
            TextView phone2TextView = findViewById( R.id.phone2 );
            TextView phone2LabelTextView = findViewById( R.id.phone2Label );
            ImageView phone2ImageView = findViewById( R.id.phone2Icon );
            if ( relativeLayout != null ) {

                relativeLayout.setVisibility( View.VISIBLE );
                if ( phone2TextView != null )
                    phone2TextView.setText( phone2 );
                label = getString( R.string.Contact_1608228992_f6fe2ed730_phone2_label );
                if ( phone2LabelTextView != null )
                    phone2LabelTextView.setText( label );
                // Phone 2's icon is revealed only when phone 1 is absent, and rows 3 and 4 apply
                // the same test against all earlier phones, so among rows 2 to 4 only the first
                // present row shows an icon. Example: phone 1 empty, phones 2 and 3 set: row 2
                // shows its icon, row 3 does not because setPhone2 is true. Phone 1's icon
                // visibility is left to the layout.
                if ( phone2ImageView != null && !setPhone1 )
                    phone2ImageView.setVisibility( View.VISIBLE );
                relativeLayout.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {

                        IntentUtils.dialNumber( Contact_1608228992_f6fe2ed730.this, phone2 );
                    }
                } );
            }
        }
        if ( setPhone3 ) {

            relativeLayout = findViewById( R.id.phone3Layout );
            TextView phone3TextView = findViewById( R.id.phone3 );
            TextView phone3LabelTextView = findViewById( R.id.phone3Label );
            ImageView phone3ImageView = findViewById( R.id.phone3Icon );
            if ( relativeLayout != null ) {

                relativeLayout.setVisibility( View.VISIBLE );
                if ( phone3TextView != null )
                    phone3TextView.setText( phone3 );
                label = getString( R.string.Contact_1608228992_f6fe2ed730_phone3_label );
                if ( phone3LabelTextView != null )
                    phone3LabelTextView.setText( label );
                if ( phone3ImageView != null && !setPhone1 && !setPhone2 )
                    phone3ImageView.setVisibility( View.VISIBLE );
                relativeLayout.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {

                        IntentUtils.dialNumber( Contact_1608228992_f6fe2ed730.this, phone3 );
                    }
                } );
            }
        }
        if ( setPhone4 ) {

            relativeLayout = findViewById( R.id.phone4Layout );
            TextView phone4TextView = findViewById( R.id.phone4 );
            TextView phone4LabelTextView = findViewById( R.id.phone4Label );
            ImageView phone4ImageView = findViewById( R.id.phone4Icon );
            if ( relativeLayout != null ) {

                relativeLayout.setVisibility( View.VISIBLE );
                if ( phone4TextView != null )
                    phone4TextView.setText( phone4 );
                label = getString( R.string.Contact_1608228992_f6fe2ed730_phone4_label );
                if ( phone4LabelTextView != null )
                    phone4LabelTextView.setText( label );
                if ( phone4ImageView != null && !setPhone1 && !setPhone2 && !setPhone3 )
                    phone4ImageView.setVisibility( View.VISIBLE );
                relativeLayout.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {

                        IntentUtils.dialNumber( Contact_1608228992_f6fe2ed730.this, phone4 );
                    }
                } );
            }
        }
        // The phone separator appears only when at least one phone row is shown and at least one
        // of email, website or address follows; phones alone, or no phones, draw no separator.
        if ( ( setPhone1 || setPhone2 || setPhone3 || setPhone4 ) && ( setEmail || setWebsite || setAddress ) ) {

            divider = findViewById( R.id.phoneSeparator );
            if ( divider != null )
                divider.setVisibility( View.VISIBLE );
        }

        if ( setEmail ) {

            relativeLayout = findViewById( R.id.emailLayout );
            TextView emailTextView = findViewById( R.id.email );
            findViewById( R.id.emailIcon );
            if ( relativeLayout != null ) {

                relativeLayout.setVisibility( View.VISIBLE );
                if ( emailTextView != null )
                    emailTextView.setText( email );
                relativeLayout.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {

                        // A tap passes the address with two empty strings to
                        // IntentUtils.sendEmail.
                        IntentUtils.sendEmail( Contact_1608228992_f6fe2ed730.this, email, "", "" );
                    }
                } );
                // Sits inside the row's null check, so the email separator shows only when the
                // email row itself was shown and a website or address row follows it.
                if ( setWebsite || setAddress ) {

                    divider = findViewById( R.id.emailSeparator );
                    if ( divider != null )
                        divider.setVisibility( View.VISIBLE );
                }
            }
        }
        if ( setWebsite ) {

            relativeLayout = findViewById( R.id.websiteLayout );
            TextView websiteTextView = findViewById( R.id.website );
            findViewById( R.id.websiteIcon );
            if ( relativeLayout != null ) {

                relativeLayout.setVisibility( View.VISIBLE );
                if ( websiteTextView != null )
                    websiteTextView.setText( website );
                relativeLayout.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {

                        // A device with no app for the URL throws ActivityNotFoundException here;
                        // the catch turns that into a short toast instead of a crash.
                        try {

                            IntentUtils.openUrl( Contact_1608228992_f6fe2ed730.this, website );
                        } catch ( android.content.ActivityNotFoundException ex ) {

                            Toast.makeText( Contact_1608228992_f6fe2ed730.this, R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT ).show();
                        }
                    }
                } );
                // The website separator is needed only when an address row comes after it.
                if ( setAddress ) {

                    divider = findViewById( R.id.websiteSeparator );
                    if ( divider != null )
                        divider.setVisibility( View.VISIBLE );
                }
            }
        }
        String coordinates;
        if ( setAddress ) {

            relativeLayout = findViewById( R.id.addressLayout );
            TextView addressTextView = findViewById( R.id.addressText );
            findViewById( R.id.addressIcon );
            if ( relativeLayout != null ) {

                relativeLayout.setVisibility( View.VISIBLE );
                if ( addressTextView != null )
                    addressTextView.setText( Html.fromHtml( addressText ) );
                // Coordinates are read only when the address row is shown; an empty value makes
                // the click fall back to an address search.
                coordinates = getString( R.string.Contact_1608228992_f6fe2ed730_address_coordinates );
                relativeLayout.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {

                        // The map label is the screen title, or the plain-text address when the
                        // title is empty. With coordinates, openMap gets them plus that label and
                        // the handler returns early; otherwise searchAddress gets the plain
                        // address text and the label.
                        String searchLabel = title;
                        if ( searchLabel.equals( "" ) )
                            searchLabel = Html.fromHtml( addressText ).toString();
                        if ( !coordinates.equals( "" ) ) {

                            IntentUtils.openMap( Contact_1608228992_f6fe2ed730.this, coordinates, searchLabel );
                            return;
                        }
                        IntentUtils.searchAddress( Contact_1608228992_f6fe2ed730.this, Html.fromHtml( addressText ).toString(), searchLabel );
                    }
                } );
            }
        }

        if ( setDescription ) {

            textView = findViewById( R.id.description );
            divider = findViewById( R.id.descriptionSeparator );
            // The description separator shows when any row above it is set, so a description on
            // its own has no separator over it.
            if ( ( setPhone1 || setPhone2 || setPhone3 || setPhone4 || setEmail || setWebsite || setAddress ) && divider != null )
                divider.setVisibility( View.VISIBLE );

            if ( textView != null ) {

                textView.setVisibility( View.VISIBLE );
                // The description is rendered from HTML, like the address.
                textView.setText( Html.fromHtml( description ) );
            }
        }

        // Load the ad
        findViewById( R.id.contentAdLayout );
        // Ad loading is requested at the end of onCreate and again from onDelayedAdLoad.
        AdManager.loadAds(true);
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate( R.menu.contact_us_options_menu, menu );

        // The add-contact item is kept in a field, and the superclass result decides whether the
        // menu is shown.
        addContactMenuItem = menu.findItem( R.id.add_contact );

        return super.onCreateOptionsMenu( menu );
    }

    @Override
    public void onDelayedAdLoad() {

        super.onDelayedAdLoad();

        findViewById( R.id.contentAdLayout );
        AdManager.loadAds(true);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {

        int itemId = item.getItemId();

        // Only the add-contact item is handled here; every other item goes to
        // super.onOptionsItemSelected.
        if ( itemId == R.id.add_contact ) {

            boolean setName = true;
            boolean setCompany = true;
            boolean setPrimaryPhone = true;
            boolean setSecondaryPhone = true;
            boolean setTertiaryPhone = true;
            boolean setQuaternaryPhone = true;
            boolean setEmail = true;
            boolean setAddress = true;

            // Builds an insert request for the contacts provider; the extras below pre-fill the
            // new contact, and an empty resource simply leaves its extra out.
            Intent intent = new Intent( Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI );

            // Set the title/name/company
            String title = getString( R.string.Contact_1608228992_f6fe2ed730_title );
            if ( title.equals( "" ) ) {

                setName = false;
                setCompany = false;
            }
            // The same title fills both the name and the company fields, and an empty title sets
            // neither.
            if ( setName )
                intent.putExtra( ContactsContract.Intents.Insert.NAME, title );
            if ( setCompany )
                intent.putExtra( ContactsContract.Intents.Insert.COMPANY, title );

            // Set the phone numbers (at most three are added)
            String phone1 = getString( R.string.Contact_1608228992_f6fe2ed730_phone1 );
            String phone2 = getString( R.string.Contact_1608228992_f6fe2ed730_phone2 );
            String phone3 = getString( R.string.Contact_1608228992_f6fe2ed730_phone3 );
            String phone4 = getString( R.string.Contact_1608228992_f6fe2ed730_phone4 );
            String phone = "";
            String label = "";
            String phoneKey = "";
            String phoneTypeKey = "";
            // phoneKey and phoneTypeKey start at "" so the first nextPhoneKey call yields PHONE;
            // phonesSet counts phones added so phone 4 can be capped.
            int phoneType = 0;
            int phonesSet = 0;

            if ( phone1.equals( "" ) ) {

                setPrimaryPhone = false;
            }
            if ( phone2.equals( "" ) ) {

                setSecondaryPhone = false;
            }
            if ( phone3.equals( "" ) ) {

                setTertiaryPhone = false;
            }
            if ( phone4.equals( "" ) ) {

                setQuaternaryPhone = false;
            }
            // Each set phone takes the next key pair, so missing phones leave no gaps: with phone
            // 1 empty and phones 2 and 3 set, phone 2 goes to PHONE and phone 3 to
            // SECONDARY_PHONE.
            if ( setPrimaryPhone ) {

                phone = phone1;
                label = getString( R.string.Contact_1608228992_f6fe2ed730_phone1_label );
                phoneKey = nextPhoneKey( phoneKey );
                phoneTypeKey = nextPhoneTypeKey( phoneTypeKey );

                intent.putExtra( phoneKey, phone );
                phoneType = phoneTypeFromLabel( label );
                // A recognized label is sent as an int phone type; an unrecognized one is sent as
                // the label text.
                if ( phoneType != 0 )
                    intent.putExtra( phoneTypeKey, phoneType );
                else
                    intent.putExtra( phoneTypeKey, label );
                phonesSet++;
            }
            if ( setSecondaryPhone ) {

                phone = phone2;
                label = getString( R.string.Contact_1608228992_f6fe2ed730_phone2_label );
                phoneKey = nextPhoneKey( phoneKey );
                phoneTypeKey = nextPhoneTypeKey( phoneTypeKey );

                intent.putExtra( phoneKey, phone );
                phoneType = phoneTypeFromLabel( label );
                if ( phoneType != 0 )
                    intent.putExtra( phoneTypeKey, phoneType );
                else
                    intent.putExtra( phoneTypeKey, label );
                phonesSet++;
            }
            if ( setTertiaryPhone ) {

                phone = phone3;
                label = getString( R.string.Contact_1608228992_f6fe2ed730_phone3_label );
                phoneKey = nextPhoneKey( phoneKey );
                phoneTypeKey = nextPhoneTypeKey( phoneTypeKey );

                intent.putExtra( phoneKey, phone );
                phoneType = phoneTypeFromLabel( label );
                if ( phoneType != 0 )
                    intent.putExtra( phoneTypeKey, phoneType );
                else
                    intent.putExtra( phoneTypeKey, label );
                phonesSet++;
            }
            // nextPhoneKey offers only three keys, so phone 4 is added only when fewer than three
            // phones were. Example: phones 2, 3 and 4 set give phonesSet 2, so phone 4 gets
            // TERTIARY_PHONE; with all four set, phonesSet is 3 and phone 4 is left out.
            if ( phonesSet < 3 ) {

                if ( setQuaternaryPhone ) {

                    phone = phone4;
                    label = getString( R.string.Contact_1608228992_f6fe2ed730_phone4_label );
                    phoneKey = nextPhoneKey( phoneKey );
                    phoneTypeKey = nextPhoneTypeKey( phoneTypeKey );

                    intent.putExtra( phoneKey, phone );
                    phoneType = phoneTypeFromLabel( label );
                    if ( phoneType != 0 )
                        intent.putExtra( phoneTypeKey, phoneType );
                    else
                        intent.putExtra( phoneTypeKey, label );
                }
            }

            // Set the email
            String email = getString( R.string.Contact_1608228992_f6fe2ed730_email );
            if ( email.equals( "" ) ) {

                setEmail = false;
            }
            if ( setEmail ) {

                intent.putExtra( ContactsContract.Intents.Insert.EMAIL, email );
                // Email and postal address are both tagged as work entries.
                intent.putExtra( ContactsContract.Intents.Insert.EMAIL_TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK );
            }

            // Set the address/location
            String addressText = getString( R.string.Contact_1608228992_f6fe2ed730_address_text );
            if ( addressText.equals( "" ) ) {

                setAddress = false;
            }
            if ( setAddress ) {

                // The postal extra gets the address with its HTML markup turned into plain text.
                intent.putExtra( ContactsContract.Intents.Insert.POSTAL, Html.fromHtml( addressText ).toString() );
                intent.putExtra( ContactsContract.Intents.Insert.POSTAL_TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK );
            }

            // With no app handling the contacts insert, startActivity throws
            // ActivityNotFoundException; the toast reports it and the method still returns true,
            // marking the item handled.
            try {

                startActivity( intent );
            } catch ( ActivityNotFoundException ex ) {

                Toast.makeText( this, R.string.contacts_app_not_available, Toast.LENGTH_SHORT ).show();
            }

            return true;
        }

        return super.onOptionsItemSelected( item );
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    @Override
    protected void onToolbarSwatchReady( int vibrantColor, int vibrantColorDark ) {

        // A vibrantColor of 0 leaves the icons unchanged. SRC_IN keeps each icon's shape and
        // replaces its color with vibrantColor; all seven icons are tinted whether shown or not.
        if ( vibrantColor != 0 ) {

            ImageView imageView;

            imageView = findViewById( R.id.phone1Icon );
            if ( imageView != null )
                imageView.setColorFilter( vibrantColor, PorterDuff.Mode.SRC_IN );
            imageView = findViewById( R.id.phone2Icon );
            if ( imageView != null )
                imageView.setColorFilter( vibrantColor, PorterDuff.Mode.SRC_IN );
            imageView = findViewById( R.id.phone3Icon );
            if ( imageView != null )
                imageView.setColorFilter( vibrantColor, PorterDuff.Mode.SRC_IN );
            imageView = findViewById( R.id.phone4Icon );
            if ( imageView != null )
                imageView.setColorFilter( vibrantColor, PorterDuff.Mode.SRC_IN );
            imageView = findViewById( R.id.emailIcon );
            if ( imageView != null )
                imageView.setColorFilter( vibrantColor, PorterDuff.Mode.SRC_IN );
            imageView = findViewById( R.id.websiteIcon );
            if ( imageView != null )
                imageView.setColorFilter( vibrantColor, PorterDuff.Mode.SRC_IN );
            imageView = findViewById( R.id.addressIcon );
            if ( imageView != null )
                imageView.setColorFilter( vibrantColor, PorterDuff.Mode.SRC_IN );
        }
    }

    @Override
    protected void setContentView() {

        // Every view lookup in this class null-checks its result before use, so an id absent from
        // contact_us_main is skipped rather than causing a crash.
        setContentView( R.layout.contact_us_main );
    }
}

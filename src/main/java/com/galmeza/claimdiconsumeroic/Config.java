/*
 * Fixes the application mode at Production and derives IS_SHOWN_LOG from it, which is true only
 * when the mode is anything other than Production.
 */
package com.galmeza.claimdiconsumeroic;

import com.galmeza.consumerlibrary.model.AuthenticationModel;

public class Config {
    public static final AuthenticationModel.ApplicationMode MODE = AuthenticationModel.ApplicationMode.Production;
    public static final boolean  IS_SHOWN_LOG = !(MODE == AuthenticationModel.ApplicationMode.Production);

}

package com.valsavo.esupply.common.bean;

import java.util.ArrayList;

/**
 * The eLog part of the login: the customer warehouse ids the user may choose from.
 */
public class ELogCredentials
{
    private ArrayList custWHIdInfo = new ArrayList();

    public ArrayList getCustWHIdInfo()
    {
        return custWHIdInfo;
    }

    public void setCustWHIdInfo(ArrayList list)
    {
        custWHIdInfo = list;
    }
}

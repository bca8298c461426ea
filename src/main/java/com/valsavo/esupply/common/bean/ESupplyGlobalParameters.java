package com.valsavo.esupply.common.bean;

/**
 * The login bean, kept in the session under "loginbean": the user's access type, customer
 * warehouse id and eLog credentials.
 */
public class ESupplyGlobalParameters
{
    private String accessType;
    private String custWHId;
    private ELogCredentials eLogCredentials = new ELogCredentials();

    public String getAccessType()
    {
        return accessType;
    }

    public void setAccessType(String s)
    {
        accessType = s;
    }

    public String getCustWHId()
    {
        return custWHId;
    }

    public void setCustWHId(String s)
    {
        custWHId = s;
    }

    public ELogCredentials getELogCredentials()
    {
        return eLogCredentials;
    }

    public void setELogCredentials(ELogCredentials c)
    {
        eLogCredentials = c;
    }
}

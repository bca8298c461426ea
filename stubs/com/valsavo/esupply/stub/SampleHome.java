/*
 * Stand-in for the EJB server, which is not part of this project: a home that stubs/jetty-env.xml
 * binds in JNDI so that the lookupBeanHome tag has something to find under mvn jetty:run.
 */
package com.valsavo.esupply.stub;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public class SampleHome implements EJBHome
{
    public void remove(Handle handle) throws RemoveException
    {
        throw new RemoveException("SampleHome holds no beans");
    }

    public void remove(Object primaryKey) throws RemoveException
    {
        throw new RemoveException("SampleHome holds no beans");
    }

    public EJBMetaData getEJBMetaData()
    {
        return null;
    }

    public HomeHandle getHomeHandle()
    {
        return null;
    }
}

package jaltatia.reqresp;

import java.util.Map;

/**
 * Used by {@link ReqRespServer} as a wrapper for a service call
 * {@link ReqRespServer#produceResponse}
 */
class Request
{
    /** The parameters of the call */
    public Map m_parameters;
    /** The name of the service (e.g. function name) */
    public String m_requestName = "";    
}

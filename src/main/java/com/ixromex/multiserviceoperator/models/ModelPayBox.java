package com.ixromex.multiserviceoperator.models;

/** The payment page answer (url, redirect_url), as for DPO. */
public class ModelPayBox extends ModelDPO {
}

package com.ixromex.multiserviceoperator.activity.payment;

import com.ixromex.multiserviceoperator.models.ModelDPO;

/** The payment page answer (url, redirect_url), as for DPO. */
public class SquarePaymentModel extends ModelDPO {
}
